package com.velvovik.adapters.exchange;

/** Where the exchange's bidder answers: the mediation's servers (`cas.server.url`), by default this machine's stand-in. */
public final class ServerConfig {
    /**
     * Computed once at class load. Setting the property later has no effect unless this field is
     * reassigned.
     */
    public static String bidServerUrl = System.getProperty("cas.server.url", "http://127.0.0.1:18080") + "/exchange/bid";

    private ServerConfig() {}
}
