/* Stand-in for the exchange's rendering library: a_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.mraid.methods;

public class a_2 {
    public android.view.View a;
}
