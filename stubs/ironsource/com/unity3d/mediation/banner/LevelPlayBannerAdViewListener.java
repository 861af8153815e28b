/* Stand-in for the IronSource (LevelPlay) SDK: LevelPlayBannerAdViewListener. */
package com.unity3d.mediation.banner;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public interface LevelPlayBannerAdViewListener {
    void onAdLoaded(LevelPlayAdInfo info);

    void onAdLoadFailed(LevelPlayAdError error);

    default void onAdClicked(LevelPlayAdInfo info) {}
}
