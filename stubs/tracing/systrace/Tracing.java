/* Stand-in for androidx.tracing.Trace under the name the code uses. */
package systrace;

public final class Tracing {
    private Tracing() {}

    public static boolean isEnabled() {
        return androidx.tracing.Trace.isEnabled();
    }
}
