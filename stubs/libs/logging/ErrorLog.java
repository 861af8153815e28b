/* Stand-in for library pieces the project ships: ErrorLog, with only the members the project calls. */
package logging;

public final class ErrorLog {
    public static void report(Throwable error, StringBuilder message, String tag) {
        android.util.Log.e(tag, message.append(error).toString());
    }
}
