package platform.drm;

import androidx.media3.common.util.Util;

import checks.DeviceCheck;

public final class FireTvDetector implements DeviceCheck {

    /**
     * Computed once at class load. Literal-first equals keeps a null manufacturer or model from
     * throwing.
     */
    public static final boolean isFireTv = "Amazon".equals(Util.MANUFACTURER) && ("AFTM".equals(Util.MODEL) || "AFTB".equals(Util.MODEL));
}
