/* Stand-in for media3's AnalyticsListener (its third name) under the name the code uses. */
package playback;

public interface PlaybackListener extends analytics.AnalyticsListener {
    class EventInfo extends analytics.AnalyticsListener.EventTime {
        public EventInfo(long realtimeMs) {
            super(realtimeMs);
        }
    }
}
