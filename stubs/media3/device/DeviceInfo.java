/* Stand-in for media3's Util.MANUFACTURER / Util.MODEL, under the name the code uses. */
package device;

import android.os.Build;

public final class DeviceInfo {
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;
}
