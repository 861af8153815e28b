/* Stand-in for datatransport's LogSourceMetrics under the name the code uses. */
package metrics;

import java.util.List;

public final class SourceMetrics {
    public static final int DEFAULT_SIZE = 0;

    public final String logSource;
    public final List<DroppedEvent> droppedEvents;

    public SourceMetrics(String logSource, List<DroppedEvent> droppedEvents) {
        this.logSource = logSource;
        this.droppedEvents = droppedEvents;
    }
}
