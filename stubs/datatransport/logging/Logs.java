/* Stand-in for datatransport's Logging under the name the code uses. */
package logging;

import android.util.Log;

public final class Logs {
    private Logs() {}

    public static void debug(String tag, String format, Object argument) {
        Log.d("TRuntime." + tag, String.format(format, argument));
    }
}
