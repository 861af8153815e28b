package com.cleversolutions.ads;

import java.util.Set;

/** Global ad settings (`CAS.settings`). */
public interface AdSettings {
    /** Loading mode; 5 is manual loading. */
    int getLoadingMode();

    /**
     * Pass 5 for manual loading, the same value getLoadingMode reports.
     */
    void setLoadingMode(int mode);

    int getMode();

    /** Banner refresh interval in seconds; -1 when not set. */
    int getBannerRefreshInterval();

    /**
     * In seconds; the getter returns -1 when no interval was set.
     */
    void setBannerRefreshInterval(int seconds);

    /** Minimal interval between interstitial impressions in seconds. */
    int getInterstitialInterval();

    void setInterstitialInterval(int seconds);

    int getIntervalSeconds();

    /** Seconds after the first start during which no ads are shown. */
    int getTrialAdFreeInterval();

    void setTrialAdFreeInterval(int seconds);

    Set<String> getTestDeviceIds();

    boolean getDebugMode();

    void setDebugMode(boolean enabled);
}
