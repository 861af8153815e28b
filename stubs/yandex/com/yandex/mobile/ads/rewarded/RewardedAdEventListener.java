/* Stand-in for the Yandex Mobile Ads SDK: RewardedAdEventListener, with only the members the project calls. */
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface RewardedAdEventListener {
    void onAdShown();
    void onAdFailedToShow(AdError error);
    void onAdDismissed();
    void onAdImpression(ImpressionData impressionData);
    void onRewarded(Reward reward);
}
