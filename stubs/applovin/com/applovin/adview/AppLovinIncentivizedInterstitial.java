/*
 * Stand-in for the AppLovin SDK: AppLovinIncentivizedInterstitial, a rewarded ad. It loads
 * through the ad service and shows as an interstitial dialog; closing it verifies the reward.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

public final class AppLovinIncentivizedInterstitial {
    private final String zoneId;
    private final AppLovinSdk sdk;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(String zoneId, AppLovinSdk sdk) {
        this.zoneId = zoneId;
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(null, sdk);
    }

    public static AppLovinIncentivizedInterstitial create(String zoneId, AppLovinSdk sdk) {
        return new AppLovinIncentivizedInterstitial(zoneId, sdk);
    }

    public void preload(AppLovinAdLoadListener listener) {
        AppLovinAdLoadListener keeper = new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd received) {
                ad = received;
                if (listener != null) listener.adReceived(received);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (listener != null) listener.failedToReceiveAd(errorCode);
            }
        };
        if (zoneId == null) sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, keeper);
        else sdk.getAdService().loadNextAdForZoneId(zoneId, keeper);
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /**
     * The video listener is never called in this stub; the AppLovin SDK reports playback start and
     * end to it.
     */
    public void show(Context context, AppLovinAdRewardListener rewardListener,
                     AppLovinAdVideoPlaybackListener videoListener,
                     AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
        AppLovinAd shown = ad;
        ad = null;
        AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(sdk, context);
        dialog.setAdClickListener(clickListener);
        dialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                if (displayListener != null) displayListener.adDisplayed(ad);
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                // Every close verifies the reward with an empty map here; the AppLovin SDK checks
                // with its server and can report over-quota, rejection or a failed request
                // instead.
                if (rewardListener != null) rewardListener.userRewardVerified(ad, new HashMap<String, String>());
                if (displayListener != null) displayListener.adHidden(ad);
            }
        });
        dialog.showAndRender(shown);
    }
}
