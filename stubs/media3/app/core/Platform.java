/* Stand-in for media3's Util.SDK_INT under the name the code uses. */
package app.core;

import android.os.Build;

public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private Platform() {}
}
