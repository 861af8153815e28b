/*
 * Stand-in for the Kidoz SDK: Kidoz, the SDK's initialization with the publisher id and security
 * token. It completes at once on the main thread; no network calls are made.
 */
package com.kidoz.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kidoz.sdk.api.interfaces.SDKEventListener;

public final class Kidoz {
    private static volatile String publisherId;

    private Kidoz() {}

    public static void initialize(Context context, String publisherId, String securityToken, SDKEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (publisherId == null || publisherId.isEmpty() || securityToken == null || securityToken.isEmpty()) {
                listener.onInitError("Invalid publisher id or security token");
            } else {
                Kidoz.publisherId = publisherId;
                listener.onInitSuccess();
            }
        });
    }

    public static boolean isInitialised() {
        return publisherId != null;
    }
}
