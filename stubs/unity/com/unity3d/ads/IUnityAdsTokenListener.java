/* Stand-in for the Unity Ads SDK: IUnityAdsTokenListener, with only the members the project calls. */
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
}
