/* Stand-in for RevenueCat's log(intent, message). */
package com.revenuecat.purchases.common;

public final class LogWrapperKt {
    public static void log(LogIntent intent, String message) {
        // Here INFO and WARNING log at DEBUG, unlike RevenueCat, which logs them as info and
        // warning.
        android.util.Log.println(intent == LogIntent.RC_ERROR ? android.util.Log.ERROR : android.util.Log.DEBUG, "Purchases", message);
    }
}
