/* Stand-in for an AppMetrica location internal (obfuscated r). */
package io.appmetrica.analytics.location.impl;

import android.location.LocationManager;

public class r_2 {
    public static Object a(r_2 self, LocationManager manager) {
        return null;
    }
}
