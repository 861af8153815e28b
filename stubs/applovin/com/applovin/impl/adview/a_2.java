/* Stand-in for the AppLovin SDK: a_2, with only the members the project calls. */
package com.applovin.impl.adview;

import android.webkit.WebView;

public class a_2 {
    public static void l(a_2 view) {}

    public static void t(a_2 self, WebView webView) {}
    public static void a(a_2 view, android.view.MotionEvent event) {}
}
