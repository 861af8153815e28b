/* Stand-in for media3's AnalyticsListener under the name the code uses. */
package analytics;

public interface AnalyticsListener {
    /** The time and place of an event. */
    class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
