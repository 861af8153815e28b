/* Stand-in for an unidentified library piece the merged runnables name: an error logger. */
package logging;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {}

    public static void logError(Throwable error, StringBuilder message, String tag) {
        Log.e(tag, message.append(error.getMessage()).toString());
    }
}
