/* Stand-in for datatransport's LogEventDropped (its builder is private there), under the name the code uses. */
package metrics;

public final class DroppedEvent {
    public final long count;
    public final Reason reason;

    public DroppedEvent(long count, Reason reason) {
        this.count = count;
        this.reason = reason;
    }

    public enum Reason {
        REASON_UNKNOWN(0), MESSAGE_TOO_OLD(1), CACHE_FULL(2), PAYLOAD_TOO_BIG(3), MAX_RETRIES_REACHED(4), INVALID_PAYLOD(5), SERVER_ERROR(6);

        public final int number;

        Reason(int number) {
            this.number = number;
        }
    }
}
