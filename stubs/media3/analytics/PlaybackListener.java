/* Stand-in for media3's AnalyticsListener, under its second name in the code, with its decoder and
   video-size events. */
package analytics;

import decoder.DecoderStats;

public interface PlaybackListener extends player.listeners.PlayerEventListener, AnalyticsListener {
    default void onDecoderStats(DecoderStats stats) {}

    /** Options of a playback event. */
    class PlaybackEventOptions {
    }
}
