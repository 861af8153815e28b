/* Stand-in for a Google measurement internal (obfuscated zzjj: protobuf wire sizes). */
package com.google.android.gms.internal.measurement;

public final class zzjj {
    /** Bytes of an unsigned varint. */
    public static int zzA(int value) {
        int bytes = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            bytes++;
        }
        return bytes;
    }
}
