/* Stand-in for an AppLovin SDK internal class (obfuscated name com.applovin.impl.adview.a_2). */
package com.applovin.impl.adview;

import android.webkit.WebView;

public class a_2 {
    public static void t(a_2 self, WebView webView) {
    }
}
