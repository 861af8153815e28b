package com.velvovik.adapters.exchange.api.data;

/** The ad formats an exchange unit asks for. */
public enum AdFormat {
    /**
     * A unit may ask for several formats. When a controller loads, VAST takes precedence over
     * INTERSTITIAL.
     */
    BANNER, INTERSTITIAL, VAST
}
