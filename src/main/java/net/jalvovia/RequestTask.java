/*
 * Performs one GET request on the executor thread, with at most one retry, and reports the outcome
 * to a ResponseCallback. run appends the params as a query string, opens an HTTP or HTTPS
 * connection with the requester's timeout and the given headers, and reads the whole body. On a
 * status of 400 or more, or on an exception, it waits one second and tries once more, then reports
 * failure.
 */
package net.jalvovia;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public final class RequestTask implements Runnable {
    public final HttpRequester requester;
    public final String url;
    public final JSONObject params;
    public final JSONObject headers;
    public final ResponseCallback callback;

    public RequestTask(HttpRequester requester, String url, JSONObject params, JSONObject headers, JSONObject payload, ResponseCallback callback) {
        this.requester = requester;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Query string "?key=value&..." with double quotes stripped from values
        String query = "";
        // Both the length check and the "{}" comparison treat an empty object as no query; e.g.
        // params {"q":"cat","n":2} give "?q=cat&n=2", with key order following JSONObject
        // iteration.
        if (this.params != null && this.params.length() != 0 && !this.params.toString().equals("{}")) {
            StringBuilder pairs = new StringBuilder();
            Iterator<String> paramKeys = this.params.keys();
            while (paramKeys.hasNext()) {
                String key = paramKeys.next();
                Object value = this.params.opt(key);
                // Double quotes are removed from the value's string form, so a JSONArray ["a","b"]
                // is sent as [a,b].
                pairs.append(key + "=" + (value != null ? value.toString().replace("\"", "") : "") + "&");
            }
            // Every pair ends in '&', so dropping the last character removes only the trailing
            // separator.
            query = "?" + (pairs.length() > 1 ? pairs.substring(0, pairs.length() - 1) : pairs.toString());
        }
        String urlWithParams = this.url + query;
        // Attempt 0 is the first try and attempt 1 is the last; retried makes the second pass
        // sleep before connecting.
        int attempt = 0;
        boolean retried = false;

        while (true) {
            boolean isLastAttempt = (attempt == 1);
            if (retried) {
                try {
                    Thread.sleep(TimeUnit.SECONDS.toMillis(1L));
                } catch (InterruptedException ignored) {
                    // Restores the interrupt flag rather than swallowing it; the retry then
                    // proceeds without the full delay.
                    Thread.currentThread().interrupt();
                }
            }

            try {
                URL urlObj = new URL(urlWithParams);
                // The two branches below differ only in the connection type they cast to; both set
                // the same timeouts, disable caching and send GET.
                boolean isHttps = urlObj.getProtocol().equals("https");
                int timeout = this.requester.timeoutMs;
                String response = null;
                int responseCode = 0;

                if (isHttps) {
                    HttpsURLConnection conn = (HttpsURLConnection) urlObj.openConnection();
                    conn.setReadTimeout(timeout);
                    conn.setConnectTimeout(timeout);
                    conn.setUseCaches(false);
                    conn.setDoInput(true);
                    conn.setRequestMethod("GET");

                    if (this.headers != null) {
                        Iterator<String> keys = this.headers.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // optString turns each header value into a string before it is set as
                            // a request property.
                            conn.setRequestProperty(key, this.headers.optString(key));
                        }
                    }

                    conn.connect();
                    responseCode = conn.getResponseCode();

                    // Error statuses are read from the error stream; if that stream is null, the
                    // reader constructor throws and the catch treats the attempt as failed.
                    InputStream err = responseCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    InputStreamReader reader = new InputStreamReader(err);
                    StringBuilder sb = new StringBuilder();
                    BufferedReader buffered = new BufferedReader(reader);
                    String line;
                    // readLine drops line terminators, so a multi-line body is joined without
                    // separators, e.g. "a\nb" becomes "ab".
                    while ((line = buffered.readLine()) != null) {
                        sb.append(line);
                    }
                    response = sb.toString();
                    reader.close();
                    conn.disconnect();
                } else {
                    HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
                    conn.setReadTimeout(timeout);
                    conn.setConnectTimeout(timeout);
                    conn.setUseCaches(false);
                    conn.setDoInput(true);
                    conn.setRequestMethod("GET");

                    if (this.headers != null) {
                        Iterator<String> keys = this.headers.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            conn.setRequestProperty(key, this.headers.optString(key));
                        }
                    }

                    conn.connect();
                    responseCode = conn.getResponseCode();

                    InputStream err = responseCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    InputStreamReader reader = new InputStreamReader(err);
                    StringBuilder sb = new StringBuilder();
                    BufferedReader buffered = new BufferedReader(reader);
                    String line;
                    while ((line = buffered.readLine()) != null) {
                        sb.append(line);
                    }
                    response = sb.toString();
                    reader.close();
                    conn.disconnect();
                }

                // Any status below 400 counts as success and delivers the body.
                if (responseCode < 400) {
                    HttpRequester.notifyCallback(this.callback, responseCode, response, true);
                    return;
                } else if (isLastAttempt) {
                    HttpRequester.notifyCallback(this.callback, responseCode, null, false);
                    return;
                }

            } catch (Exception e) {
                // An exception on the last attempt is reported with status 0; on the first attempt
                // it falls through to a retry.
                if (isLastAttempt) {
                    HttpRequester.notifyCallback(this.callback, 0, null, false);
                    return;
                }
            }

            attempt++;
            // The last attempt always returns above, so this bound only guards against a third
            // pass.
            if (attempt > 1) return;
            retried = true;
        }
    }
}
