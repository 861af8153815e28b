/* Stand-in for ExoPlayer 2's ListenerSet, for its Event. */
package legacyutil;

import app.core.ListenerSet;

public final class ListenerList {
    public interface Event extends ListenerSet.EventInvoker {
    }
}
