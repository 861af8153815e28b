/* Stand-in for the Unity Ads SDK: CommonInitAwaitingGetHeaderBiddingToken, with only the members the project calls. */
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {
    public static void b(CommonInitAwaitingGetHeaderBiddingToken task) {}
}
