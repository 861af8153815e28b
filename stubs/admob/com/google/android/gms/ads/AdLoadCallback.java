/* Stand-in for the Google Mobile Ads SDK: AdLoadCallback, the result of a full-screen ad's load. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
