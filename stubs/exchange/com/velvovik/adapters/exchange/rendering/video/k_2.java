/* Stand-in for the exchange's rendering library: k_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.video;

public class k_2 {
    public Object getVideoPlayerView() {
        return null;
    }
}
