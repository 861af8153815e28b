/* Stand-in for media3's ListenerSet event, under the name the player events use (app.core.ListenerSet's). */
package player.util;

import app.core.ListenerSet;

public final class ListenerEvents {
    public interface EventInvoker extends ListenerSet.EventInvoker {
    }
}
