/* Stand-in for the Unity Ads SDK: LoadOperationState, with only the members the project calls. */
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void a(LoadOperationState state) {}
    public static void b(LoadOperationState state, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {}
}
