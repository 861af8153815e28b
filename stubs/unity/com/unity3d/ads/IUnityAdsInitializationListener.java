/* Stand-in for the Unity Ads SDK: IUnityAdsInitializationListener, with only the members the project calls. */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
