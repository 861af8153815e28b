/*
 * Stand-in for the Google Mobile Ads SDK (AdMob, Ad Manager), which Maven Central does not serve:
 * MobileAds, the SDK's initialization. It completes at once on the main thread; the stand-in's ads
 * are placeholders and no network calls are made.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {};
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
