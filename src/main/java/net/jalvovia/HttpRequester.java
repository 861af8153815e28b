/*
 * Queues GET requests on an executor and delivers their results through ResponseCallback on the
 * main thread. fetch wraps each call in a RequestTask, which reads timeoutMs from this requester.
 * notifyCallback is the shared delivery path that the task uses.
 */
package net.jalvovia;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class HttpRequester {
    public final Executor executor;
    public final int timeoutMs;

    public HttpRequester(Executor executor, int timeoutMs) {
        this.executor = executor;
        this.timeoutMs = timeoutMs;
    }

    /**
     * Sets the default connect and read timeout to 15000 ms.
     */
    public HttpRequester(ExecutorService executor) {
        this.executor = executor;
        this.timeoutMs = 15000;
    }

    public void fetch(String url, JSONObject params, JSONObject headers, ResponseCallback callback) {
        this.executor.execute(
                new RequestTask(this, url, params, headers, new JSONObject(), callback)
        );
    }

    /**
     * Posts the callback to the main looper; if building the Handler or posting throws, the
     * callback runs synchronously on the calling thread instead.
     */
    public static void notifyCallback(final ResponseCallback callback, final int statusCode, final String response, final boolean isSuccess) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> callback.onResult(statusCode, response, isSuccess));
        } catch (Exception e) {
            callback.onResult(statusCode, response, isSuccess);
        }
    }
}
