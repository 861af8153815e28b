/* Stand-in for media3's AnalyticsCollector factory holder, under the name the code uses. */
package analytics;

public final class EventSink {
    public interface Factory {
    }
}
