/* Stand-in for the exchange's rendering library: c_2 (the interstitial
   video's download listener), whose video controller u takes player commands (3 mutes, 4 unmutes). */
package com.velvovik.adapters.exchange.rendering.interstitial;

public class c_2 {
    public VideoController u;

    public static class VideoController {
        public final java.util.List<Integer> commands = new java.util.ArrayList<>();
        public boolean muted;

        public void sendCommand(int command) {
            commands.add(command);
            if (command == 3) muted = true;
            if (command == 4) muted = false;
        }
    }
}
