/* Stand-in for the Yandex Mobile Ads SDK: a loaded placeholder native ad: its assets, and binding them to the views, with only the members the project calls. */
package com.yandex.mobile.ads.nativeads;

import android.widget.TextView;

import java.util.Map;

/**
 * Assets are fixed strings or null here, unlike the SDK, whose assets come from the loaded ad.
 */
final class LoadedNativeAd implements NativeAd, NativeAdAssets {
    private NativeAdEventListener listener;

    @Override public NativeAdAssets getAdAssets() { return this; }
    @Override public String getTitle() { return "Yandex native ad"; }
    @Override public String getSponsored() { return "Yandex"; }
    @Override public String getDomain() { return "example.org"; }
    @Override public String getAge() { return "18+"; }
    @Override public String getCallToAction() { return "Visit"; }
    @Override public String getPrice() { return null; }
    @Override public String getWarning() { return null; }
    @Override public String getBody() { return "A native ad from the Yandex stand-in"; }
    @Override public NativeAdImage getIcon() { return null; }
    @Override public NativeAdImage getImage() { return null; }
    @Override public NativeAdMedia getMedia() { return null; }
    @Override public Float getRating() { return null; }
    @Override public String getReviewCount() { return null; }
    @Override public boolean isFeedbackAvailable() { return false; }

    @Override
    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
        if (binder.views.get("title") == null) throw new NativeAdException();
        put(binder.views, "title", getTitle());
        put(binder.views, "body", getBody());
        put(binder.views, "domain", getDomain());
        put(binder.views, "sponsored", getSponsored());
        put(binder.views, "age", getAge());
        put(binder.views, "callToAction", getCallToAction());
        // The stub reports a click for any tap on the whole ad view, and an impression on the
        // first attach to a window.
        binder.nativeAdView.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
        binder.nativeAdView.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(android.view.View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) listener.onImpression(new com.yandex.mobile.ads.common.ImpressionData());
            }

            @Override
            public void onViewDetachedFromWindow(android.view.View v) {}
        });
    }

    private static void put(Map<String, Object> views, String asset, String text) {
        Object view = views.get(asset);
        if (view instanceof TextView) ((TextView) view).setText(text);
    }
}
