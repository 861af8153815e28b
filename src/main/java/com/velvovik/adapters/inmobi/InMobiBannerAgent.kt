/*
 * Adapts an InMobi banner to the mediation banner contract, keeping one banner wrapped in a
 * FrameLayout that getView returns. Without bidding, a request calls load directly; with bidding,
 * preload runs while the bid is prepared and the later request finishes it through the preload
 * manager. Fetch callbacks report to the bidding agent and load callbacks to the mediation base.
 * Disposal hands the banner to onDestroyMainThread before dropping both references.
 */
package com.velvovik.adapters.inmobi

import app.tasks.ResultNotifier
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.sdk.base.Sdk
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

internal class InMobiBannerAgent(dfpId: Long, bidding: InMobiBidding?)
    : MediationBannerAd(dfpId.toString()), InMobiBidding.Preloadable {

    /**
     * Its bidding field, fixed at construction, selects the plain or the preloaded load path in
     * onRequestMainThread.
     */
    private val listener: BannerEventListener = BannerEventListener(bidding)
    private val dfpId: Long = dfpId
    private var banner: InMobiBanner? = null
    private var layout: FrameLayout? = null

    private inner class BannerEventListener(val bidding: InMobiBidding?) : BannerAdEventListener() {

        override fun onAdLoadFailed(inMobiBanner: InMobiBanner, status: InMobiAdRequestStatus) {
            onAdFailedToLoad(status.message, status.mapErrorCode())
        }

        override fun onAdLoadSucceeded(inMobiBanner: InMobiBanner, info: AdMetaInfo) {
            creativeIdentifier = info.creativeID
            onAdLoaded()
        }

        override fun onAdClicked(inMobiBanner: InMobiBanner, params: MutableMap<Any, Any>) {
            onAdClicked()
        }

        override fun onAdFetchSuccessful(inMobiBanner: InMobiBanner, info: AdMetaInfo) {
            bidding?.notifyLoaded(this@InMobiBannerAgent, info)
        }

        override fun onAdFetchFailed(inMobiBanner: InMobiBanner, status: InMobiAdRequestStatus) {
            val bidding = bidding ?: return
            // A fetch failure is reported only while this agent is still the one bound to the
            // bidding agent; failures from a replaced agent are dropped.
            if (bidding.ad == this@InMobiBannerAgent) {
                Sdk.post(ResultNotifier(bidding, null, status, 6))
            }
        }

    }

    override fun preload(context: Context, bidding: InMobiBidding) {
        // Reuses the banner made by an earlier call, so repeated preloads do not create new
        // banners.
        banner = (banner ?: createBanner(context.applicationContext)).apply {
            preloadManager.preload()
        }
    }

    override fun disposeAd() {
        super.disposeAd()
        // The banner is destroyed on the main thread and the references are dropped.
        destroyMainThread(banner)
        layout = null
        banner = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is InMobiBanner) target.destroy()
    }

    private fun createBanner(context: Context): InMobiBanner {
        try {
            // Destroying any earlier banner is best effort: a failure is only logged, so a new
            // banner is still built.
            banner?.destroy()
        } catch (ex: Throwable) {
            warning("Destroy error: $ex")
        }
        val result = InMobiBanner(context, dfpId).apply {
            setExtras(privacySettings.buildPrivacyExtras())
            setEnableAutoRefresh(false)
            setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF)
            setListener(listener)
        }
        val params = createLayoutParams()
        // The banner takes the width and height of the wrapper's layout params and so fills it.
        result.layoutParams = FrameLayout.LayoutParams(params.width, params.height)
        layout = FrameLayout(context.applicationContext).apply {
            layoutParams = params
            addView(result)
        }
        banner = result
        return result
    }

    override fun getView(): View? {
        return layout
    }

    override fun onRequestMainThread() {
        (banner ?: createBanner(getContext().applicationContext)).apply {
            if (listener.bidding == null) {
                load()
            } else {
                preloadManager.load()
            }
        }
    }

    override fun requestAd() {
        requestMainThread()
    }

}
