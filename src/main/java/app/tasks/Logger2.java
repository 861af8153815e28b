/*
 * Lazily creates one shared logger that writes to Android logcat and filters each call by a
 * minimum level. It also builds logcat tags with a fixed prefix and a length cap.
 */
package app.tasks;

import android.util.Log;

import androidx.annotation.NonNull;

public abstract class Logger2 {
    public static volatile LogcatLogger instance;
    public static final Object LOCK = new Object();

    @NonNull
    public static Logger2 getInstance() {
        // Every call takes the lock, even after instance is set, and the volatile field is read
        // and written under it.
        synchronized (LOCK) {
            if (instance == null) {
                // The first caller fixes the level at 3 for the life of the process, because
                // instance is never reset.
                instance = new LogcatLogger(3);
            }
            return instance;
        }
    }

    public Logger2() {
    }

    public abstract void debug(@NonNull String tag, @NonNull String message);

    public abstract void error(@NonNull String tag, @NonNull String message);

    public abstract void errorWithThrowable(@NonNull String tag, @NonNull String message, @NonNull Throwable throwable);

    public abstract void info(@NonNull String tag, @NonNull String message);

    public abstract void warning(@NonNull String tag, @NonNull String message);

    public static final class LogcatLogger extends Logger2 {
        public final int level;

        public LogcatLogger(int level) {
            this.level = level;
        }

        @Override
        public void debug(@NonNull String tag, @NonNull String message) {
            // A message is written only if level is at or below its priority. Setting level to
            // Log.WARN, for example, drops debug and info messages.
            if (level <= Log.DEBUG) {
                Log.d(tag, message);
            }
        }

        @Override
        public void info(@NonNull String tag, @NonNull String message) {
            if (level <= Log.INFO) {
                Log.i(tag, message);
            }
        }

        @Override
        public void warning(@NonNull String tag, @NonNull String message) {
            if (level <= Log.WARN) {
                Log.w(tag, message);
            }
        }

        @Override
        public void error(@NonNull String tag, @NonNull String message) {
            if (level <= Log.ERROR) {
                Log.e(tag, message);
            }
        }

        @Override
        public void errorWithThrowable(@NonNull String tag, @NonNull String message, @NonNull Throwable t) {
            // Uses the same level check as error(), but also passes the throwable so its stack
            // trace is logged.
            if (level <= Log.ERROR) {
                Log.e(tag, message, t);
            }
        }
    }

    @NonNull
    public static String tagFor(@NonNull String tag) {
        // The result is at most 23 characters: "WM-" plus up to 20 characters of the tag.
        int maxLength = 23;
        int tagLength = tag.length();
        StringBuilder tagBuilder = new StringBuilder(maxLength);
        tagBuilder.append("WM-");
        // A 25-character tag keeps only its first 20 characters. A tag of exactly 20 characters
        // also takes this branch but comes through unchanged.
        if (tagLength >= maxLength - 3) {
            tagBuilder.append(tag.substring(0, maxLength - 3));
        } else {
            tagBuilder.append(tag);
        }
        return tagBuilder.toString();
    }
}
