/* Stand-in for the AppLovin SDK: AppLovinAdClickListener. */
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
