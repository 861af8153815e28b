/* Stand-in for a Google Mobile Ads internal (obfuscated zzgww: protobuf wire sizes). */
package com.google.android.gms.internal.ads;

public final class zzgww {
    /** Bytes of an unsigned varint. */
    public static int zzD(int value) {
        int bytes = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            bytes++;
        }
        return bytes;
    }
}
