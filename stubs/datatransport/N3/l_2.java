/* Stand-in for datatransport's Uploader under its obfuscated name: i is its client health metrics store. */
package N3;

public class l_2 {
    public final a_2 i;

    public l_2(a_2 clientHealthMetricsStore) {
        this.i = clientHealthMetricsStore;
    }

    /** ClientHealthMetricsStore: e() records dropped events of a log source. */
    public interface a_2 {
        void e(long eventsDroppedCount, metrics.DroppedEvent.Reason reason, String logSource);
    }
}
