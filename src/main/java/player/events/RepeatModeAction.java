/*
 * Event invoker that casts each listener to Player.Listener and reports the stored repeat mode
 * through onRepeatModeChanged.
 */
package player.events;

import app.core.ListenerSet.EventInvoker;

public final class RepeatModeAction implements EventInvoker {
    public final int repeatMode;

    public RepeatModeAction(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onRepeatModeChanged(repeatMode);
    }
}
