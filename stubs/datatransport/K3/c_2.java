/* Stand-in for datatransport's LogEventDropped under its obfuscated name. */
package K3;

public final class c_2 {
    private c_2() {}

    /** LogEventDropped.Reason: the same enum as metrics.DroppedEvent.Reason. */
    public static final class a_2 {
        public static final metrics.DroppedEvent.Reason INVALID_PAYLOD = metrics.DroppedEvent.Reason.INVALID_PAYLOD;

        private a_2() {}
    }
}
