/*
 * Thin wrappers over android.util.Log, each serialized on one shared lock, plus a formatter that
 * appends a throwable's stack trace to a message. The throwable and exception variants format the
 * message first, then log it at error or warning level.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.net.UnknownHostException;

import ad.playback.AdPlaybackStateCreator;

public final class Logger2 {
    /**
     * Every log call and the trace formatting share this lock, so only one of them runs at a time.
     */
    public static final Object LOCK = new Object();

    public static void logInfo(String str, String str2) {
        synchronized (LOCK) {
            Log.i(str, str2);
        }
    }

    public static void logWarning(String str, String str2) {
        synchronized (LOCK) {
            Log.w(str, str2);
        }
    }

    public static void logDebug(String str, String str2) {
        synchronized (LOCK) {
            Log.d(str, str2);
        }
    }
	
	public static void logError(String tag, String message) {
        synchronized (LOCK) {
            Log.e(tag, message);
        }
    }
	
	public static void logErrorWithThrowable(String tag, String message, @Nullable Throwable throwable) {
        logError(tag, formatMessage(message, throwable));
    }
	
	public static void logWarningWithException(String tag, String message, @Nullable Exception throwable) {
        logWarning(tag, formatMessage(message, throwable));
    }
	
	/**
	 * If any throwable in the cause chain is an UnknownHostException, a short fixed note replaces
	 * the whole trace. Otherwise the trace is trimmed and each tab becomes four spaces. A null
	 * throwable leaves the message unchanged.
	 */
	public static String formatMessage(String baseMessage, @Nullable Throwable throwable) {
		String str;
		synchronized (LOCK) {
			found: {
				if (throwable != null) {
					for (Throwable th = throwable; th != null; th = th.getCause()) {
						if (th instanceof UnknownHostException) {
							str = "UnknownHostException (no network)";
							break found;
						}
					}
					str = Log.getStackTraceString(throwable).trim().replace("\t", "    ");
				} else {
					str = null;
				}
			}
		}
        // An empty trace adds nothing; otherwise every newline in the trace is followed by two
        // spaces, so trace lines sit indented under the message.
        if (!TextUtils.isEmpty(str)) {
            baseMessage = AdPlaybackStateCreator.concat(baseMessage, "\n  ").append(str.replace("\n", "\n  ")).append('\n').toString();
        }
        return baseMessage;
    }
}
