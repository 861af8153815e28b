/* Stand-in for the Pangle SDK: PAGSdk (init keeps the application context), with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {
    static Context context;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    private PAGSdk() {}

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        if (config.appId == null || config.appId.isEmpty()) {
            MAIN.post(() -> callback.fail(4000, "app id is empty"));
            return;
        }
        PAGSdk.context = context.getApplicationContext();
        MAIN.post(callback::success);
    }
}
