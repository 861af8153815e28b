/*
 * Keeps a set of listeners tied to one looper thread and delivers events to them in order.
 * queueEvent snapshots the current listeners into a runnable, and flushEvents moves those
 * runnables into queuedMessages and runs them. A handler message later reports each listener's
 * accumulated event flags through eventSender. Runnables run only in the outermost flushEvents, so
 * an event sent from inside a listener callback is appended and runs after the current one instead
 * of nesting. release marks the set released under the lock, flushes any outstanding flags and
 * empties the set, and later addListener calls are ignored.
 */
package app.core;

import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.media3.common.FlagSet;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet<T> {
    public final Clock clock;
    public final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
    public final ListenerEvent<T> eventSender;
    public final Object lock;
    public final ArrayDeque<Runnable> queuedMessages = new ArrayDeque<>();
    public final ArrayDeque<Runnable> pendingMessages = new ArrayDeque<>();
    public final HandlerWrapper handler;
    /**
     * When true, release, queueEvent and flushEvents must run on the handler's looper thread, or
     * checkState throws.
     */
    public final boolean checkThread;
    public boolean released;

    public static final class ListenerHolder<T> {
        public final T listener;
        public FlagSet.Builder pending = new FlagSet.Builder();
        public boolean needsFlush;
        public boolean removed;

        public ListenerHolder(T listener) {
            this.listener = listener;
        }

        @Override
        public final int hashCode() {
            // Hash and equality follow the wrapped listener, so adding the same listener twice
            // keeps a single holder.
            return this.listener.hashCode();
        }

        @Override
        public final boolean equals(@Nullable Object another) {
            if (this == another) {
                return true;
            }
            if (another == null || getClass() != another.getClass()) {
                return false;
            }
            return this.listener.equals(((ListenerHolder) another).listener);
        }
    }

    public interface ListenerEvent<T> {
        void onEvent(T listener, FlagSet eventsToReport);
    }

    public interface EventInvoker<T> {
        void invoke(T p1);
    }

    public ListenerSet(Looper looper, Clock clock, ListenerEvent<T> eventSender) {
        this(new CopyOnWriteArraySet<ListenerHolder<T>>(), looper, clock, eventSender, true);
    }

    public ListenerSet(CopyOnWriteArraySet<ListenerHolder<T>> listeners, Looper looper, Clock clock, ListenerEvent<T> eventSender, boolean checkThread) {
        this.clock = clock;
        this.listeners = listeners;
        this.eventSender = eventSender;
        this.lock = new Object();
        // The handler's callback is a kind 0 HandlerCallback, which performs the per-holder flag
        // flush.
        this.handler = clock.createHandler(looper, new HandlerCallback(this, 0));
        this.checkThread = checkThread;
    }

    public final void addListener(T listener) {
        // getClass() rejects a null listener with NullPointerException before the lock is taken.
        listener.getClass();
        synchronized (this.lock) {
            if (this.released) {
                return;
            }
            this.listeners.add(new ListenerHolder<>(listener));
        }
    }

    public final void release() {
        assertThread();
        synchronized (this.lock) {
            this.released = true;
        }
        // Holders are marked removed before their last flush, so snapshots that are still queued
        // skip them.
        for (ListenerHolder<T> listenerHolder : this.listeners) {
            listenerHolder.removed = true;
            if (listenerHolder.needsFlush) {
                listenerHolder.needsFlush = false;
                FlagSet eventsToReport = listenerHolder.pending.build();
                this.eventSender.onEvent(listenerHolder.listener, eventsToReport);
            }
        }
        this.listeners.clear();
    }

    public final void sendEvent(int eventType, EventInvoker<T> invoker) {
        queueEvent(eventType, invoker);
        flushEvents();
    }

    public final void queueEvent(int eventType, EventInvoker<T> invoker) {
        assertThread();
        // Copying the set means an event reaches only the listeners present when it was queued,
        // even if the set changes before it runs.
        CopyOnWriteArraySet copyOnWriteArraySet = new CopyOnWriteArraySet(this.listeners);
        this.pendingMessages.add(new EventRunnable(eventType, copyOnWriteArraySet, invoker, 0));
    }

    public final void flushEvents() {
        assertThread();
        if (this.pendingMessages.isEmpty()) {
            return;
        }
        // At most one flush message waits at a time, and it reports the flags that the runnables
        // below gather.
        if (!this.handler.hasPendingMessages()) {
            this.handler.sendMessage(this.handler.obtainMessage(0));
        }
        // A non-empty queue means an outer flushEvents is already draining it, so this call only
        // appends and returns. For example, if a listener handling event A sends event B, B is
        // appended behind A and runs once A's step finishes.
        boolean isEmpty = this.queuedMessages.isEmpty();
        this.queuedMessages.addAll(this.pendingMessages);
        this.pendingMessages.clear();
        if (!isEmpty) {
            return;
        }
        while (!this.queuedMessages.isEmpty()) {
            // The head is run before it is removed, so a nested call still sees a non-empty queue
            // and does not drain it again.
            this.queuedMessages.peekFirst().run();
            this.queuedMessages.removeFirst();
        }
    }

    public final void assertThread() {
        if (!this.checkThread) {
            return;
        }
        // Compares the calling thread with the thread of the handler's looper.
        androidx.media3.common.util.Assertions.checkState(Thread.currentThread() == this.handler.getLooper().getThread());
    }

}
