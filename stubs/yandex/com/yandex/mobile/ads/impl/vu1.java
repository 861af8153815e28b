/* Stand-in for the Yandex Mobile Ads SDK: vu1, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

public class vu1 {
    public static void b(vu1 task, android.graphics.RectF rect, android.widget.ImageView view) {}
}
