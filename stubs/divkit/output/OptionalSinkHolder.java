/* Stand-in for DivKit's STUB holder of the optional sink: the shared default instance. */
package output;

public final class OptionalSinkHolder {
    /** No optional sink by default. */
    public static final OptionalSink optionalSink = null;

    private OptionalSinkHolder() {}
}
