/* Stand-in for the exchange's rendering library: i_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.mraid.methods;

public class i_2 {
    public android.widget.ImageView f;
}
