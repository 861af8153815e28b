package com.velvovik.adapters.exchange.rendering.networking.modelcontrollers;

import com.velvovik.adapters.exchange.LogUtil;
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration;
import com.velvovik.adapters.exchange.rendering.networking.NetworkTask;
import com.velvovik.adapters.exchange.rendering.networking.ResponseHandler;
import com.velvovik.adapters.exchange.rendering.networking.urlBuilder.UrlBuilder;

/** Sends a unit's bid requests: its configuration, request builder, answer handler and running task. */
public class BidRequester {
    public String requestName;
    public AdUnitConfiguration adConfig;
    public UrlBuilder urlBuilder;
    public ResponseHandler responseHandler;
    public NetworkTask networkTask;

    /** A request that could not be sent: logged, and the handler told why. */
    public void reportError(String message, String logMessage) {
        // Logged even when no handler listens. The log gets the detailed message, the handler the
        // short one.
        LogUtil.error(requestName, logMessage);
        if (responseHandler != null) responseHandler.onError(message);
    }
}
