/* Stand-in for media3's ListenerSet, for its Event, under the name the code uses. */
package event;

import app.core.ListenerSet;

public final class EventDispatcher {
    public interface Event extends ListenerSet.EventInvoker {
    }
}
