/*
 * Handles messages for its target: kind 0 reports each ListenerSet holder's pending event flags,
 * and any other kind forwards the message to an external handler.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.FlagSet;

import com.applovin.impl.gc;

import java.util.Iterator;

public final class HandlerCallback implements Handler.Callback {
	public final int kind;
    public final Object target;

    public HandlerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

	@Override 
	public final boolean handleMessage(Message publishEventsMessage) {
		switch (kind) {
			case 0:
				{
					ListenerSet listenerSet = (ListenerSet) target;
					// Each live holder marked needsFlush gets its collected flags once and then
					// starts a fresh builder, so the same flags are never reported twice.
					for (Iterator iterator = listenerSet.listeners.iterator(); iterator.hasNext();) {
						ListenerSet.ListenerHolder listenerHolder = (ListenerSet.ListenerHolder) iterator.next();
						if (!listenerHolder.removed && listenerHolder.needsFlush) {
							FlagSet eventsToReport = listenerHolder.pending.build();
							listenerHolder.pending = new FlagSet.Builder();
							listenerHolder.needsFlush = false;
							listenerSet.eventSender.onEvent(listenerHolder.listener, eventsToReport);
						}
						// Stops after the current holder if another message is already waiting,
						// leaving later holders unflushed for now.
						if (listenerSet.handler.hasPendingMessages()) {
							break;
						}
					}
					return true;
				}
			default:
				return gc.a((gc) this.target, publishEventsMessage);
		}
	}
}
