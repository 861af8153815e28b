package com.velvovik.adapters.vungle

import android.view.View
import app.tasks.AdLogger
import app.tasks.SwitchRunnable
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.context
import com.velvovik.sdk.base.Sdk
import com.vungle.ads.BaseAd
import com.vungle.ads.NativeAd
import com.vungle.ads.NativeAdListener
import com.vungle.ads.g0_2

/**
 * A Vungle native ad shown as a banner (`c_2` where the content task builds its content). Once the
 * ad loads, the content task (SwitchRunnable kind 10) fills [VungleNativeContent] from its assets
 * on the worker thread and lays out a native view for it, which reports the load.
 */
internal class VungleNativeAdapter(placementId: String, private val bidPayload: String?) :
    MediationBannerAd(placementId), NativeAdListener {

    /** The native ad. */
    var v: NativeAd? = null

    /** The native view the content was bound to. */
    var u: View? = null

    /** The content built from the ad's assets. */
    var w: VungleNativeContent? = null

    init {
        // Set at construction so it is in force before the first request is made.
        waitForPayments = true
    }

    override fun getView(): View? = u

    override fun requestAd() {
        requestMainThread()
    }

    /**
     * The listener is set before load, so no load callback can arrive before the adapter is
     * listening.
     */
    override fun onRequestMainThread() {
        v = NativeAd(context, placementId).apply {
            adListener = this@VungleNativeAdapter
            // bidPayload may be null and is passed on as it is.
            load(bidPayload)
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        // The content is released first, so the ad is unregistered from its view before that view
        // is destroyed.
        w?.release()
        w = null
        v = null
        destroyMainThread(u)
        u = null
    }

    override fun onAdLoaded(baseAd: BaseAd) {
        creativeIdentifier = baseAd.creativeId
        // Assets are not read in this callback. The content task reads them on the worker thread,
        // and its native view reports the load once it is laid out.
        Sdk.post(SwitchRunnable(this, 10))
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: g0_2) {
        AdLogger.notifyVungleError(this, adError)
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: g0_2) {
        // A play failure is reported the same way as a load failure.
        onAdFailedToLoad(baseAd, adError)
    }

    override fun onAdClicked(baseAd: BaseAd) = onAdClicked()
    /**
     * The impression is the point at which revenue counts as paid.
     */
    override fun onAdImpression(baseAd: BaseAd) = onAdRevenuePaid()
    override fun onAdEnd(baseAd: BaseAd) {}
    override fun onAdLeftApplication(baseAd: BaseAd) {}
    override fun onAdStart(baseAd: BaseAd) {}
}
