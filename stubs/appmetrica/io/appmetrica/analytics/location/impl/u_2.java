/* Stand-in for an AppMetrica location internal (obfuscated u). */
package io.appmetrica.analytics.location.impl;

import android.location.LocationManager;

public class u_2 {
    public static Object a(u_2 self, LocationManager manager) {
        return null;
    }
}
