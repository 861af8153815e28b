/* Stand-in for the Unity Ads SDK: UnityAds, with only the members the project calls. */
package com.unity3d.ads;

public class UnityAds {
    public enum UnityAdsLoadError { INTERNAL_ERROR }

    public enum UnityAdsShowError { INTERNAL_ERROR }

    public enum UnityAdsShowCompletionState { COMPLETED }
}
