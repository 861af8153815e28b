/* Stand-in for the Unity Ads SDK: BiddingBaseManager, with only the members the project calls. */
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void c(BiddingBaseManager manager) {}
}
