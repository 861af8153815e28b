/*
 * Stand-in for the Google Mobile Ads SDK: AdLoader of native ads. Every load of an ad unit id
 * gives a placeholder native ad (the network's name as headline) on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * This stub ignores the request and makes no network call; the Mobile Ads SDK sends it to
     * fetch a native ad.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.adUnitId == null || builder.adUnitId.isEmpty()) {
                if (builder.adListener != null) builder.adListener.onAdFailedToLoad(new LoadAdError(
                        AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid ad unit ID.", "com.google.android.gms.ads"));
                return;
            }
            if (builder.nativeListener == null) return;
            builder.nativeListener.onNativeAdLoaded(new NativeAd() {
                @Override
                public String getHeadline() {
                    return "AdMob";
                }

                @Override
                public String getBody() {
                    return "Test ad";
                }

                @Override
                public String getCallToAction() {
                    return "Open";
                }

                @Override
                public String getAdvertiser() {
                    return "Google";
                }

                @Override
                public void destroy() {
                }
            });
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are dropped here, whereas the Mobile Ads SDK applies them to the native ads
         * it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
