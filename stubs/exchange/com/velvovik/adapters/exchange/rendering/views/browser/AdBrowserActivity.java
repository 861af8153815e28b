/* Stand-in for the exchange's rendering library: AdBrowserActivity, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.views.browser;

public class AdBrowserActivity extends android.app.Activity {
    public android.webkit.WebView b;
}
