/* Stand-in for the exchange's rendering library: d_2, with only the members the project calls. */
package com.velvovik.adapters.exchange;

public final class d_2 {
    public static void a(int level, String tag, String message) {
        android.util.Log.println(level, tag, message);
    }

    public static void b(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
