/* Stand-in for media3's AnalyticsListener (its fourth name) under the name the code uses. */
package playeranalytics;

public interface EventListener extends analytics.AnalyticsListener {
    class EventTime extends analytics.AnalyticsListener.EventTime {
        public EventTime(long realtimeMs) {
            super(realtimeMs);
        }
    }
}
