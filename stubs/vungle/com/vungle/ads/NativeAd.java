/* Stand-in for the Vungle (Liftoff) SDK: NativeAd, with only the members the project calls. */
package com.vungle.ads;

public class NativeAd {
    public String getAdTitle() { return ""; }
    public String getAdBodyText() { return ""; }
    public String getAdCallToActionText() { return ""; }
    public Double getAdStarRating() { return null; }
    public String getAdSponsoredText() { return ""; }
    public String getAppIcon() { return ""; }
}
