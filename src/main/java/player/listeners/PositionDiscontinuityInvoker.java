/*
 * Queues a position discontinuity for later delivery; on invoke it passes only the stored reason
 * to the listener's onPositionDiscontinuity.
 */
package player.listeners;

import app.core.ListenerSet;

public final class PositionDiscontinuityInvoker implements ListenerSet.EventInvoker {

        @Override
        public final void invoke(Object listener) {
            PlayerEventListener playerEventListener = (PlayerEventListener) listener;
            playerEventListener.onPositionDiscontinuity(reason);
        }
        public final int reason;
        /**
         * Keeps only the reason; the event time and both positions are dropped.
         */
        public PositionDiscontinuityInvoker(PlayerEventListener.PositionInfo eventTime, int reason,
                androidx.media3.common.e_2.d_2 oldPosition,
                androidx.media3.common.e_2.d_2 newPosition) {
            this.reason = reason;
        }

    }
