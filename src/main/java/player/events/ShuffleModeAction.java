/*
 * Event invoker that casts each listener to Player.Listener and reports the stored shuffle flag
 * through onShuffleModeEnabledChanged.
 */
package player.events;

import app.core.ListenerSet.EventInvoker;

public final class ShuffleModeAction implements EventInvoker {
    public final boolean shuffleEnabled;

    public ShuffleModeAction(boolean shuffleEnabled) {
        this.shuffleEnabled = shuffleEnabled;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onShuffleModeEnabledChanged(shuffleEnabled);
    }
}
