package com.velvovik.adapters.exchange.api.rendering;

import android.content.Context;
import android.widget.FrameLayout;

import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration;
import com.velvovik.adapters.exchange.rendering.bidding.listeners.BannerViewListener;

/** The view of an exchange banner: it holds the rendered creative, its unit's configuration and listener. */
public class BannerAdView extends FrameLayout {
    /**
     * Neither field is set by the constructor. Both stay null until the owner assigns them.
     */
    public AdUnitConfiguration adConfig;
    public BannerViewListener listener;

    public BannerAdView(Context context) {
        super(context);
    }
}
