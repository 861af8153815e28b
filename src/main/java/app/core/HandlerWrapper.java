/*
 * Abstracts a looper-bound message handler, so code such as ListenerSet can obtain, send, post and
 * query messages through this interface instead of a concrete handler.
 */
package app.core;

import android.os.Looper;

import androidx.annotation.Nullable;

public interface HandlerWrapper {
	Looper getLooper();

	SystemHandlerWrapper.SystemMessage obtainMessage(int what);

	SystemHandlerWrapper.SystemMessage obtainMessage(int what, @Nullable Object obj);

	SystemHandlerWrapper.SystemMessage obtainMessageWithArg(int what, int arg);

	boolean postAtTime(long time);

	void flush();

    void removeMessages(int what);

    boolean sendEmptyMessage(int what);

	boolean hasPendingMessages();

	boolean sendMessage(MessageToken messageToken);

	boolean post(Runnable runnable);

	/**
	 * Marker type for messages that sendMessage accepts; it declares no methods.
	 */
	interface MessageToken {
	}
}
