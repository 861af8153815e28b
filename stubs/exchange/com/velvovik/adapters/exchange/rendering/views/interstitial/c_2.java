/* Stand-in for the exchange's rendering library: c_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.views.interstitial;

public class c_2 {
    public Controller b;

    public static class Controller {
        public boolean w;
        public android.view.View k;
        public android.view.View l;
        public int s;
    }
}
