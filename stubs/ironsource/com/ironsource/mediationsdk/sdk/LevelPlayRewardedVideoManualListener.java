/* Stand-in for the IronSource (LevelPlay) SDK: LevelPlayRewardedVideoManualListener (loads on request). */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayRewardedVideoManualListener extends LevelPlayRewardedVideoBaseListener {
    void onAdReady(AdInfo info);

    void onAdLoadFailed(IronSourceError error);
}
