/* Stand-in for the Unity Ads SDK: ShowModuleDecoratorTimeout, with only the members the project calls. */
package com.unity3d.services.ads.operation.show;

public class ShowModuleDecoratorTimeout {
    public static void a(ShowOperationState state, com.unity3d.ads.UnityAds.UnityAdsShowError error, String message) {}
}
