/* Stand-in for media3's AnalyticsListener, under its third name in the code. */
package player.analytics;

public interface AnalyticsEventListener extends player.listeners.PlayerEventListener {
    final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
