/*
 * A Runnable whose kind picks the work: kind 0 delivers one event to each listener holder in a
 * set, and the other kinds forward to external static handlers.
 */
package app.core;

import com.applovin.impl.gc;
import com.kidoz.sdk.api.ui_views.html_view.HtmlViewWrapper;

import java.util.concurrent.CopyOnWriteArraySet;

public final class EventRunnable implements Runnable {
    public final int kind;
	public final Object target;
	public final int action;
	public final Object argument;

	/**
	 * The parameter order differs from the field order: action comes first and kind comes last.
	 */
	public EventRunnable(int action, Object target, Object argument, int kind) {
		this.kind = kind;
		this.target = target;
		this.action = action;
		this.argument = argument;
	}

	@Override 
	public final void run() {
		switch (kind) {
			case 0:
				// Holders already marked removed are skipped, so a snapshot queued before release
				// reaches no one after it.
				for (ListenerSet.ListenerHolder listenerHolder : (CopyOnWriteArraySet<ListenerSet.ListenerHolder>) target) {
					if (!listenerHolder.removed) {
						// Action -1 records no flag, but the holder is still marked for flushing
						// and the invoker still runs.
						if (action != -1) {
							listenerHolder.pending.add(action);
						}
						listenerHolder.needsFlush = true;
						((ListenerSet.EventInvoker) argument).invoke(listenerHolder.listener);
					}
				}
				return;
			case 1:
				gc.b((CopyOnWriteArraySet) this.target, this.action, (gc.a_2) this.argument);
				return;
			default:
				HtmlViewWrapper.c((HtmlViewWrapper) target, action, (String) argument);
				return;
		}
	}
}
