/*
 * Sends one HTTP request per task on AsyncTask's background thread and records the status code,
 * the body or the exception text in a Result. It then delivers that Result on the main thread to
 * the handler given at construction. Only the first RequestParams is used. A cancelled task, or
 * one without a handler, delivers nothing.
 */
package com.velvovik.adapters.exchange.rendering.networking;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Sends one exchange request off the main thread and hands its answer to the handler on the main thread. */
@SuppressWarnings("deprecation")
public class NetworkTask extends AsyncTask<NetworkTask.RequestParams, Void, NetworkTask.Result> {
    private final ResponseHandler handler;

    public NetworkTask(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    protected Result doInBackground(RequestParams... params) {
        RequestParams request = params[0];
        Result result = new Result();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            // The connect and each read may wait up to four seconds. A timeout lands in the catch
            // and becomes an error result.
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(4000);
            connection.setRequestMethod(request.requestType);
            if (request.userAgent != null) connection.setRequestProperty("User-Agent", request.userAgent);
            // Only POST sends a body, as UTF-8 JSON. A null body on POST throws and ends as an
            // error result.
            if ("POST".equals(request.requestType)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.getBytes(StandardCharsets.UTF_8));
                }
            }
            result.code = connection.getResponseCode();
            // For codes of 400 and above the error stream is read, so the body still reaches the
            // handler along with the code. A null stream leaves the body empty.
            InputStream in = result.code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                try (InputStream stream = in) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // Reads in 8 KB chunks until read reports the end of the stream.
                    for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                    result.body = bytes.toString("UTF-8");
                }
            }
            connection.disconnect();
        } catch (Exception e) {
            // Any failure, such as a bad URL or a timeout, sets error, and onPostExecute then
            // calls onError instead of onResponse, even if a code was already read.
            result.error = request.requestName + " failed: " + e;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Result result) {
        if (handler == null || isCancelled()) return;
        if (result.error != null) handler.onError(result.error);
        else handler.onResponse(result.code, result.body);
    }

    /** What to send: to which URL, with which method, body and user agent. */
    public static class RequestParams {
        public String url;
        public String body;
        public String requestType;
        public String userAgent;
        public String requestName;
    }

    static class Result {
        int code;
        /**
         * The body is empty by default, so an answer with no readable stream arrives as an empty
         * body, which BidLoader treats as no bid.
         */
        String body = "";
        String error;
    }
}
