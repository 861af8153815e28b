/* Stand-in for media3's ListenerSet, for its Event, under the name the code uses. */
package player.util;

import app.core.ListenerSet;

public final class PlayerListenerSet {
    public interface Event extends ListenerSet.EventInvoker {
    }
}
