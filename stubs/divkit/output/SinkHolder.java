/* Stand-in for DivKit's STUB holder of the sink: the shared default instance. */
package output;

public final class SinkHolder {
    public static final Sink sink = new Sink() {
    };

    private SinkHolder() {}
}
