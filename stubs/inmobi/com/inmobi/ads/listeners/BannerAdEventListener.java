/* Stand-in for the InMobi SDK: BannerAdEventListener, with only the members the project calls. */
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/**
 * The InMobi SDK's display, dismissal and left-application callbacks are absent; only these five
 * exist.
 */
public abstract class BannerAdEventListener {
    public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {}
    public void onAdLoadSucceeded(InMobiBanner banner, AdMetaInfo info) {}
    public void onAdClicked(InMobiBanner banner, Map<Object, Object> params) {}
    public void onAdFetchSuccessful(InMobiBanner banner, AdMetaInfo info) {}
    public void onAdFetchFailed(InMobiBanner banner, InMobiAdRequestStatus status) {}
}
