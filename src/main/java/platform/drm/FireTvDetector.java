/*
 * Computes once, at class load, whether the device's manufacturer and model match fixed build
 * strings.
 */
package platform.drm;

import android.os.Build;

import checks.DeviceCheck;

public final class FireTvDetector implements DeviceCheck {

    public static final boolean isFireTv = "Amazon".equals(Build.MANUFACTURER) && ("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL));
}
