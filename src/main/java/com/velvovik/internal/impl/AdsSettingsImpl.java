/*
 * Holds the global ad settings as plain mutable fields. Each getter returns exactly what its
 * setter wrote. getMode shares loadingMode, and getIntervalSeconds shares interstitialInterval, so
 * each pair always agrees. The starting values are -1 for loading mode and banner refresh, and 0
 * for both intervals.
 */
package com.velvovik.internal.impl;

import com.cleversolutions.ads.AdSettings;

import java.util.HashSet;
import java.util.Set;

/** The settings behind `CAS.settings`; remote configuration overrides the intervals. */
public class AdsSettingsImpl implements AdSettings {
    /**
     * This stays -1 until the app sets a mode.
     */
    private int loadingMode = -1;
    private int bannerRefreshInterval = -1;
    private int interstitialInterval = 0;
    private int trialAdFreeInterval = 0;
    private boolean debugMode = false;
    /**
     * There is no setter; the getter hands out this set itself, so callers add or remove ids in
     * place.
     */
    private final Set<String> testDeviceIds = new HashSet<>();

    @Override public int getLoadingMode() { return loadingMode; }
    @Override public void setLoadingMode(int mode) { loadingMode = mode; }
    @Override public int getMode() { return loadingMode; }
    @Override public int getBannerRefreshInterval() { return bannerRefreshInterval; }
    @Override public void setBannerRefreshInterval(int seconds) { bannerRefreshInterval = seconds; }
    @Override public int getInterstitialInterval() { return interstitialInterval; }
    @Override public void setInterstitialInterval(int seconds) { interstitialInterval = seconds; }
    @Override public int getIntervalSeconds() { return interstitialInterval; }
    @Override public int getTrialAdFreeInterval() { return trialAdFreeInterval; }
    @Override public void setTrialAdFreeInterval(int seconds) { trialAdFreeInterval = seconds; }
    @Override public Set<String> getTestDeviceIds() { return testDeviceIds; }
    @Override public boolean getDebugMode() { return debugMode; }
    @Override public void setDebugMode(boolean enabled) { debugMode = enabled; }
}
