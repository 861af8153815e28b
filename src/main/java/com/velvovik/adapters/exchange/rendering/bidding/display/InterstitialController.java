package com.velvovik.adapters.exchange.rendering.bidding.display;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.velvovik.adapters.exchange.api.data.AdFormat;
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration;
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse;
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialView;
import com.velvovik.mediation.MediationAdBase;

/**
 * Holds a won full-screen creative ready to show: an HTML interstitial, or a VAST video when the
 * unit asked for video. Its listener, the mediation's ad, hears of the load and the show.
 */
public class InterstitialController {
    public AdFormat adFormat;
    public final InterstitialView interstitialView;
    public MediationAdBase listener;
    public Object eventListener;

    public InterstitialController(Activity activity, MediationAdBase listener) {
        this.listener = listener;
        interstitialView = new InterstitialView(activity, this);
    }

    /** Builds the creative's view; the load is reported once the caller has kept this controller. */
    public void loadAd(AdUnitConfiguration config, BidResponse response) {
        // VAST wins whenever the unit asked for it, even if INTERSTITIAL is also set.
        adFormat = config.adFormats.contains(AdFormat.VAST) ? AdFormat.VAST : AdFormat.INTERSTITIAL;
        interstitialView.viewManager.load(config, response, adFormat == AdFormat.VAST);
        // Posted, so on the main thread the caller keeps this controller before the load is
        // reported. The listener is read when the post runs, so a listener cleared by then hears
        // nothing.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }
}
