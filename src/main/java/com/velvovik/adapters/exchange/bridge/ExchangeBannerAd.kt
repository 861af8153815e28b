/*
 * Builds a banner view for a won bid on the main thread. requestAd hands off to
 * onRequestMainThread, which creates a BannerAdView wired to the ad configuration with this object
 * as listener. It then picks a plugin renderer from the registry using the winning bid's ext meta
 * and adds that renderer's view as a child. The finished banner is stored so getView can return
 * it, and disposeAd clears its config and listener and drops the reference.
 */
package com.velvovik.adapters.exchange.bridge

import android.view.View
import android.view.ViewGroup
import app.tasks.AdLogger
import com.velvovik.adapters.exchange.api.rendering.BannerAdView
import com.velvovik.adapters.exchange.api.rendering.pluginrenderer.PluginRenderer
import com.velvovik.adapters.exchange.api.rendering.pluginrenderer.PluginRendererRegistry
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.bidding.data.bid.BidResponse
import com.velvovik.adapters.exchange.rendering.bidding.listeners.BannerViewListener
import com.velvovik.mediation.MediationBannerAd

internal class ExchangeBannerAd(
    id: String,
    private val bidResponse: BidResponse,
    private val adConfig: AdUnitConfiguration
) : MediationBannerAd(id), BannerViewListener {

    private var bannerView: BannerAdView? = null

    /**
     * Returns null until onRequestMainThread has run, and again after disposeAd.
     */
    override fun getView(): View? {
        return bannerView
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val context = getContext()
        val banner = BannerAdView(context)
        banner.adConfig = adConfig
        banner.listener = this
        val registry = PluginRendererRegistry.instance
        val nameBid = bidResponse.getWinningBid()
        // Both renderer name and version are read from the winning bid's ext meta; each is null
        // when there is no winning bid or the key is absent.
        val rendererName = if (nameBid != null) nameBid.getExt().meta["rendererName"] as String? else null
        val versionBid = bidResponse.getWinningBid()
        val rendererVersion = if (versionBid != null) versionBid.getExt().meta["rendererVersion"] as String? else null
        var renderer = registry.renderers[rendererName] as PluginRenderer?
        // Fall back to the default renderer when the named one is missing or has another version
        if (renderer == null || "2.2.3" != rendererVersion) {
            renderer = registry.renderers["PrebidRenderer"] as PluginRenderer?
        }
        // If even the default renderer is missing, the banner is still stored and sized, but it
        // has no child view.
        if (renderer != null) {
            val config = banner.adConfig
            val tagBid = bidResponse.getWinningBid()
            // The bid tag is written onto the shared config before createBannerView, so the
            // renderer receives it.
            config.bidTag = if (tagBid != null) tagBid.getExt().bidTag else null
            banner.addView(renderer.createBannerView(context, banner.listener, banner.adConfig, bidResponse))
        }
        bannerView = banner
        val winBid = bidResponse.getWinningBid()
        // For a winning bid of 320x50, the layout params become dpToPx(320) by dpToPx(50); a zero
        // or missing size falls back to createLayoutParams().
        if (winBid != null &&
            winBid.width > 0 &&
            winBid.height > 0
        ) {
            bannerView?.layoutParams = ViewGroup.LayoutParams(
                AdLogger.dpToPx(
                    winBid.width,
                    context
                ), AdLogger.dpToPx(winBid.height, context)
            )
        } else {
            bannerView?.layoutParams = createLayoutParams()
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        // Clearing the config and listener detaches the view from this object before the reference
        // is dropped.
        bannerView?.adConfig = null
        bannerView?.listener = null
        bannerView = null
    }

}
