/* Stand-in for media3's ListenerSet.Event under the name the code uses. */
package util;

public final class ListenerGroup {
    private ListenerGroup() {}

    /** The event a listener is invoked with: ListenerSet.EventInvoker. */
    public interface Event extends app.core.ListenerSet.EventInvoker {
    }
}
