/* Stand-in for the exchange's rendering library: i_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.views.webview;

public class i_2 {
    public Holder h = new Holder();

    public static class Holder {
        public Object g;
    }
}
