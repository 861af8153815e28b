/* Stand-in for a Google Mobile Ads internal (obfuscated zzdo: its logger). */
package com.google.android.gms.internal.ads;

public final class zzdo {
    public static void zzf(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
