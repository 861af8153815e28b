package com.velvovik.adapters.exchange.api.rendering.pluginrenderer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration;
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse;
import com.velvovik.adapters.exchange.rendering.bidding.listeners.BannerViewListener;
import com.velvovik.adapters.exchange.rendering.views.HtmlCreativeView;

/**
 * The exchange's own renderer ("PrebidRenderer"): the winning bid's HTML markup in a web view. The
 * load is reported once the banner holding the view is kept.
 */
public class HtmlRenderer implements PluginRenderer {
    @Override
    public View createBannerView(Context context, BannerViewListener listener, AdUnitConfiguration config, BidResponse response) {
        // There is no null check on the winning bid, so the response must hold at least one bid.
        View view = new HtmlCreativeView(context, response.getWinningBid().getAdm(), () -> {
            if (listener != null) listener.onAdClicked();
        });
        // Posted to the main looper. When called on the main thread, the load is therefore
        // reported only after the view has been returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
        return view;
    }
}
