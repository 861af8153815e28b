/* Stand-in for the exchange's rendering library: e_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.views.webview;

public class e_2 extends android.view.View {
    public e_2(android.content.Context context) {
        super(context);
    }
}
