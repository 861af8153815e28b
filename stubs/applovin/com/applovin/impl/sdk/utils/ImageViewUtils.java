/* Stand-in for the AppLovin SDK: ImageViewUtils, with only the members the project calls. */
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void h(com.applovin.impl.sdk.j_2 sdk, android.graphics.Bitmap bitmap, android.widget.ImageView view) {}
    public static void c(android.net.Uri uri, android.widget.ImageView view) {}
}
