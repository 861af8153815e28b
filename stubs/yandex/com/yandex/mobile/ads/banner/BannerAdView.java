/* Stand-in for the Yandex Mobile Ads SDK: BannerAdView (a placeholder view; impression once attached), with only the members the project calls. */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.Main;

/**
 * loadAd ignores the request it is given, so its bidding data and parameters have no effect. The
 * Yandex SDK sends them with the ad request.
 */
public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private BannerAdSize size;
    private BannerAdEventListener listener;
    private boolean loaded;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize size) {
        this.size = size;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Main.HANDLER.post(() -> {
            if (listener == null) return;
            if (adUnitId == null || adUnitId.isEmpty() || size == null) {
                listener.onAdFailedToLoad(new AdRequestError(2, "Invalid request"));
                return;
            }
            removeAllViews();
            addView(Main.placeholder(getContext(), "Yandex " + size.width + "x" + size.height), new LayoutParams(-1, -1));
            setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
            loaded = true;
            listener.onAdLoaded();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) listener.onImpression(new ImpressionData());
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
