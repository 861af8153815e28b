package com.velvovik.adapters.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.velvovik.mediation.MediationBannerAd

/**
 * The banner unit Pangle bidding makes for the native flag of a banner bid. The Pangle SDK in this
 * build loads no native ads, so its load fails as not supported.
 */
internal class PangleRewardedBannerAd(placementId: String) : MediationBannerAd(placementId), PangleAdHolder {
    private var ad: PangleAd? = null

    override fun getAd(): PangleAd? = ad

    override fun setAd(ad: PangleAd?) {
        this.ad = ad
    }

    /**
     * No view ever exists, since every load fails.
     */
    override fun getView(): View? = null

    /**
     * Fails on every request without calling the Pangle SDK.
     */
    override fun requestAd() = onAdFailedToLoad("Native ads are not supported", 6)
}
