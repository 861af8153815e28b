/* Stand-in for media3's ListenerSet (Event and IterationFinishedEvent), under the name the code uses. */
package playerutil;

import app.core.ListenerSet;

public final class ListenerRegistry {
    public interface Event extends ListenerSet.EventInvoker {
    }

    public interface IterationListener extends ListenerSet.ListenerEvent {
    }
}
