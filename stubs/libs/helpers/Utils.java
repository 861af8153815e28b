/* Stand-in for library pieces the project ships: Utils, with only the members the project calls. */
package helpers;

public final class Utils {
    public static int pxToDp(int px, android.content.Context context) {
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    public static void log(int level, String tag, String message) {
        android.util.Log.println(level, "CAS.AI", tag + message);
    }
}
