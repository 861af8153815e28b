/* Stand-in for the exchange's rendering library: the video creative's view, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.video;

public class VideoCreativeView {
    public Player B;

    public static class Player {
        public void v() {}
    }

    public long getCurrentPosition() {
        return 0L;
    }

    public void o() {}
}
