package com.velvovik.adapters.exchange.rendering.networking;

/** Receives the answer of an exchange request, or why there was none. */
public interface ResponseHandler {
    /**
     * Called for every HTTP code, including 4xx and 5xx. onError is called only when no answer
     * arrived.
     */
    void onResponse(int code, String body);

    void onError(String message);
}
