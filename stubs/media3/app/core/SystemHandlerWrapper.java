/* Stand-in for media3's SystemHandlerWrapper: the HandlerWrapper over an android.os.Handler that Clock.DEFAULT makes. */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

public final class SystemHandlerWrapper implements HandlerWrapper {
    private final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Looper getLooper() {
        return handler.getLooper();
    }

    @Override
    public SystemMessage obtainMessage(int what) {
        // This stub wraps each message in a new SystemMessage, whereas media3's
        // SystemHandlerWrapper reuses wrappers from a shared pool.
        return new SystemMessage(handler.obtainMessage(what));
    }

    @Override
    public SystemMessage obtainMessage(int what, @Nullable Object obj) {
        return new SystemMessage(handler.obtainMessage(what, obj));
    }

    @Override
    public SystemMessage obtainMessageWithArg(int what, int arg) {
        return new SystemMessage(handler.obtainMessage(what, arg, 0));
    }

    /** Sends an empty message 0 at the given uptime. */
    @Override
    public boolean postAtTime(long time) {
        return handler.sendEmptyMessageAtTime(0, time);
    }

    @Override
    public void flush() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    @Override
    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    /** Message 0 is the one a ListenerSet sends to flush its listeners. */
    @Override
    public boolean hasPendingMessages() {
        return handler.hasMessages(0);
    }

    @Override
    public boolean sendMessage(MessageToken messageToken) {
        return handler.sendMessage(((SystemMessage) messageToken).message);
    }

    @Override
    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public static final class SystemMessage implements MessageToken {
        public final Message message;

        public SystemMessage(Message message) {
            this.message = message;
        }
    }
}
