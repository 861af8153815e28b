package com.velvovik.adapters.exchange.rendering.utils.helpers;

/** The user agent the exchange's requests carry, the device's own by default. */
public final class UserAgentProvider {
    /**
     * Falls back to "Android" when the system property is unset. The field is public and can be
     * reassigned.
     */
    public static String userAgent = System.getProperty("http.agent", "Android");

    private UserAgentProvider() {}
}
