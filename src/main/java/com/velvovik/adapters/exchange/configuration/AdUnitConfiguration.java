package com.velvovik.adapters.exchange.configuration;

import banner.BannerParameters;

import com.velvovik.adapters.exchange.api.data.AdFormat;

import java.util.EnumSet;

/** What one exchange unit asks for: its id, floor, formats and how its full-screen ad behaves. */
public class AdUnitConfiguration {
    public String configId;
    public float price;
    public String bidTag;
    /**
     * Starts empty. A unit with no format gets an impression with neither banner nor video.
     */
    public final EnumSet<AdFormat> adFormats = EnumSet.noneOf(AdFormat.class);
    public BannerParameters bannerParameters;
    /**
     * Defaults that a bidder's ext.sdk may override through SdkConfig.applyTo.
     */
    public int skipDelay;
    public int closeButtonDelay;
    public boolean isMuted;
    public boolean isRewarded;
    public boolean isVideoAd;

    public void addAdFormat(AdFormat format) {
        adFormats.add(format);
    }
}
