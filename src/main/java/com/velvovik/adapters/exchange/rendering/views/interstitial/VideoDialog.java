package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.content.Context;

import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration;

/** The full-screen dialog of a video interstitial, which knows whether more creatives follow. */
public class VideoDialog extends AdBaseDialog {
    /**
     * Defaults to false, and this class never sets it.
     */
    public boolean hasMoreCreatives;

    public VideoDialog(Context context, InterstitialView view, InterstitialManager manager, AdUnitConfiguration config) {
        super(context, view, manager, config);
    }
}
