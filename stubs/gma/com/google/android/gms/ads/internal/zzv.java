/* Stand-in for a Google Mobile Ads internal (obfuscated zzv: its clock), with only the members the project calls. */
package com.google.android.gms.ads.internal;

public final class zzv {
    private static final Clock CLOCK = System::currentTimeMillis;

    private zzv() {}

    public static Clock zzC() {
        return CLOCK;
    }

    public interface Clock {
        long currentTimeMillis();
    }
}
