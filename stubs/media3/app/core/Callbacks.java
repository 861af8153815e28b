/* Stand-in for media3's ListenerSet.Event under the name the code uses. */
package app.core;

public final class Callbacks {
    private Callbacks() {}

    /** ListenerSet.EventInvoker. */
    public interface EventInvoker extends ListenerSet.EventInvoker {
    }
}
