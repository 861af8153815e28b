/* Stand-in for RevenueCat's GoogleDeviceIdentifiersFetcher. */
package com.revenuecat.purchases.google.attribution;

import android.app.Application;

import callbacks.ResultCallback;

public class GoogleDeviceIdentifiersFetcher {
    public static void a(GoogleDeviceIdentifiersFetcher fetcher, Application application, ResultCallback callback) {}
}
