/*
 * Loads a Vungle banner through an f0_2 view, passing the optional bid payload to its load, and
 * forwards the view's callbacks to the mediation banner base. A request picks the e0_2 size from
 * sizeId, attaches this adapter as listener, applies layout params and starts the load. Load and
 * play failures both go to AdLogger.notifyVungleError, an impression is reported as revenue paid,
 * and a successful load copies the creative id. Disposal and destruction detach the listener
 * before calling finishAd.
 */
package com.velvovik.adapters.vungle

import app.tasks.AdLogger
import android.view.View
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.context
import com.vungle.ads.e0_2
import com.vungle.ads.f0_2
import com.vungle.ads.g0_2
import com.vungle.ads.o_2
import com.vungle.ads.p_2

internal class VungleBannerAdapter(
    placementId: String,
    private val bidPayload: String?) : MediationBannerAd(placementId), o_2 {

    private var adView: f0_2? = null

    init {
        waitForPayments = true
    }

    override fun getView(): View? = adView

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(adView)
        adView = null
    }

    override fun onRequestMainThread() {
        // 1 is the leaderboard size, 2 the medium rectangle
        val bannerSize = when (sizeId) {
            1 -> e0_2.BANNER_LEADERBOARD
            2 -> e0_2.MREC
            else -> e0_2.BANNER
        }
        val banner = f0_2(context, placementId, bannerSize)
        banner.adListener = this@VungleBannerAdapter
        banner.layoutParams = createLayoutParams()
        banner.load(bidPayload)
        adView = banner
    }

    override fun onDestroyMainThread(target: Any) {
        (target as? f0_2)?.apply {
            adListener = null
            finishAd()
        }
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onAdClicked(baseAd: p_2) {
        onAdClicked()
    }

    override fun onAdEnd(baseAd: p_2) {
        // Nothing to do
    }

    /**
     * AdLogger.reportError logs the failure and passes it on to the base failure path.
     */
    override fun onAdFailedToLoad(baseAd: p_2, adError: g0_2) {
        AdLogger.notifyVungleError(this, adError)
    }

    override fun onAdFailedToPlay(baseAd: p_2, adError: g0_2) {
        onAdFailedToLoad(baseAd, adError)
    }

    override fun onAdImpression(baseAd: p_2) {
        onAdRevenuePaid()
    }

    override fun onAdLeftApplication(baseAd: p_2) {
        // Nothing to do
    }

    override fun onAdLoaded(baseAd: p_2) {
        // The creative id is stored before onAdLoaded so that it is already set when the load is
        // reported.
        creativeIdentifier = baseAd.creativeId
        onAdLoaded()
    }

    override fun onAdStart(baseAd: p_2) {
        // Nothing to do
    }

}
