/* Stand-in for the Google Mobile Ads SDK: AdListener, a banner's or native loader's events. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdLoaded() {}
}
