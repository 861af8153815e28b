/* Stand-in for the Unity Ads SDK: BannerErrorCode. */
package com.unity3d.services.banners;

public enum BannerErrorCode { UNKNOWN, NO_FILL }
