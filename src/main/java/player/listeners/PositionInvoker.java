/*
 * Captures a PositionInfo together with a window index and a position, then replays them to each
 * listener's onPositionDiscontinuityAt.
 */
package player.listeners;

import app.core.ListenerSet;

public final class PositionInvoker implements ListenerSet.EventInvoker {
        public final PlayerEventListener.PositionInfo listener;
        public final int windowIndex;
        public final long positionMs;

        /**
         * The watched duration is accepted but not stored.
         */
        public PositionInvoker(PlayerEventListener.PositionInfo listener, int windowIndex, long positionMs, long watchedDurationMs) {
            this.listener = listener;
            this.windowIndex = windowIndex;
            this.positionMs = positionMs;
        }

    @Override
    public final void invoke(Object listener) {
            PlayerEventListener playerEventListener = (PlayerEventListener) listener;
            PlayerEventListener.PositionInfo paramListener = this.listener;
        // The window index fills the reason parameter and the position fills the player-state
        // parameter.
        playerEventListener.onPositionDiscontinuityAt(windowIndex, positionMs, paramListener);
    }
}
