/* Stand-in for the Yandex Mobile Ads SDK: NativeAdViewBinder, with only the members the project calls. */
package com.yandex.mobile.ads.nativeads;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The stub only stores views by key for LoadedNativeAd; nothing fills the icon, media, feedback,
 * price, warning or review-count views, whereas the SDK fills them from the ad's assets when it
 * has them.
 */
public class NativeAdViewBinder {
    final NativeAdView nativeAdView;
    final Map<String, Object> views;

    NativeAdViewBinder(NativeAdView nativeAdView, Map<String, Object> views) {
        this.nativeAdView = nativeAdView;
        this.views = views;
    }

    public static class Builder {
        private final NativeAdView nativeAdView;
        private final Map<String, Object> views = new HashMap<>();

        public Builder(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        public Builder setIconView(ImageView view) {
            views.put("icon", view);
            return this;
        }

        public Builder setTitleView(TextView view) {
            views.put("title", view);
            return this;
        }

        public Builder setDomainView(TextView view) {
            views.put("domain", view);
            return this;
        }

        public Builder setCallToActionView(TextView view) {
            views.put("callToAction", view);
            return this;
        }

        public Builder setPriceView(TextView view) {
            views.put("price", view);
            return this;
        }

        public Builder setSponsoredView(TextView view) {
            views.put("sponsored", view);
            return this;
        }

        public Builder setAgeView(TextView view) {
            views.put("age", view);
            return this;
        }

        public Builder setMediaView(MediaView view) {
            views.put("media", view);
            return this;
        }

        public Builder setFeedbackView(ImageView view) {
            views.put("feedback", view);
            return this;
        }

        public Builder setWarningView(TextView view) {
            views.put("warning", view);
            return this;
        }

        public Builder setBodyView(TextView view) {
            views.put("body", view);
            return this;
        }

        public Builder setReviewCountView(TextView view) {
            views.put("reviewCount", view);
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(nativeAdView, views);
        }
    }
}
