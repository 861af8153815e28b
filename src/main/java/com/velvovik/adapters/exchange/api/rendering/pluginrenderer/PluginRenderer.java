package com.velvovik.adapters.exchange.api.rendering.pluginrenderer;

import android.content.Context;
import android.view.View;

import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration;
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse;
import com.velvovik.adapters.exchange.rendering.bidding.listeners.BannerViewListener;

/** Renders a won banner bid into a view, reporting its load and clicks to the listener. */
public interface PluginRenderer {
    /**
     * The listener may be null. Implementations must check it before each callback.
     */
    View createBannerView(Context context, BannerViewListener listener, AdUnitConfiguration config, BidResponse response);
}
