/* Stand-in for the exchange's rendering library: b_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.views.webview.mraid;

public class b_2 {
    public void g() {}
    public BaseJSInterface d;
}
