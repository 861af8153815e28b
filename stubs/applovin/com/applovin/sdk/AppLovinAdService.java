/*
 * Stand-in for the AppLovin SDK: AppLovinAdService. Once the SDK is initialized every request
 * gets a placeholder ad of its size on the main thread; before that it fails with -22.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public final class AppLovinAdService {
    private final AppLovinSdk sdk;

    AppLovinAdService(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        load(size, null, listener);
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        load(null, zoneId, listener);
    }

    private void load(AppLovinAdSize size, String zoneId, AppLovinAdLoadListener listener) {
        boolean ready = sdk.isInitialized();
        // A blank ad made without any network fetch; the real service downloads one.
        AppLovinAd ad = new AppLovinAd() {};
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ready) listener.adReceived(ad);
            else listener.failedToReceiveAd(-22);
        });
    }
}
