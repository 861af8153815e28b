/* Stand-in for media3's AnalyticsListener (its second name) under the name the code uses. */
package analytics;

public interface PlaybackListener extends AnalyticsListener {
    /** Options of a playback event. */
    class PlaybackEventOptions {
    }
}
