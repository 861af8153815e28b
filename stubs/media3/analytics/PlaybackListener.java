/* Stand-in for media3's AnalyticsListener, under its second name in the code, with its decoder and
   video-size events. */
package analytics;

import decoder.DecoderStats;

public interface PlaybackListener extends player.listeners.PlayerEventListener {
    default void onDecoderStats(DecoderStats stats) {}

    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
