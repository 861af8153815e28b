/* Stand-in for library pieces the project ships: LogUtil, with only the members the project calls. */
package logging;

public final class LogUtil {
    public static void logFailure(Throwable error, StringBuilder message, String tag) {
        android.util.Log.e(tag, message.append(error).toString());
    }
}
