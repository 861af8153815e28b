/* Stand-in for the Unity Ads SDK: ShowOperationState, with only the members the project calls. */
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void d(ShowOperationState state, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState completion) {}
}
