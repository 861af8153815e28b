package platform.drm;

import device.DeviceInfo;

import checks.DeviceCheck;

public final class FireTvDetector implements DeviceCheck {

    /**
     * Computed once at class load. Literal-first equals keeps a null manufacturer or model from
     * throwing.
     */
    public static final boolean isFireTv = "Amazon".equals(DeviceInfo.manufacturer) && ("AFTM".equals(DeviceInfo.model) || "AFTB".equals(DeviceInfo.model));
}
