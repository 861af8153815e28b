/* Stand-in for the exchange's rendering library: k_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.mraid.methods;

public class k_2 {
    public android.content.Context c;
    public String b;
    public com.velvovik.adapters.exchange.rendering.views.webview.mraid.BaseJSInterface a;
}
