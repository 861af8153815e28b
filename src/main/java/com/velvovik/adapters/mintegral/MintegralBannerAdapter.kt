/*
 * Builds a Mintegral banner on the main thread and loads it from the bid token in the given
 * MBridgeIds. The view starts hidden, is sized from the BannerSize scaled to pixels, and reports
 * to this adapter. When the banner opens full screen the base refresh timer pauses, and it resumes
 * on close. disposeAd releases the view on the main thread.
 */
package com.velvovik.adapters.mintegral

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.tasks.AdLogger
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.context
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

internal class MintegralBannerAdapter(
    private val ids: MBridgeIds,
    private val bannerSize: BannerSize
) : MediationBannerAd(ids.unitId), BannerAdListener {

    init {
        waitForPayments = true
    }

    private var bannerView: MBBannerView? = null

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val context: Context = context
        val view = MBBannerView(context)
        view.visibility = View.GONE
        view.init(bannerSize, ids.getPlacementId(), ids.getUnitId())
        view.setRefreshTime(0)
        view.setAllowShowCloseBtn(false)
        view.setBannerAdListener(this)

        // Sizes are scaled by screen density and truncated; a 320 by 50 size at density 2.75 gives
        // 880 by 137 pixels.
        val density = context.resources.displayMetrics.density
        view.layoutParams = ViewGroup.LayoutParams(
                (bannerSize.width * density).toInt(),
                (bannerSize.height * density).toInt()
        )

        bannerView = view
        view.loadFromBid(ids.bidToken)
    }

    override fun getView(): View? {
        return bannerView
    }

    override fun onLoadSuccessed(ids: MBridgeIds?) {
        // Read from the view after the load; it is null if the view was already cleared.
        creativeIdentifier = bannerView?.getCreativeIdWithUnitId()
        onAdLoaded()
    }

    override fun showFullScreen(ids: MBridgeIds?) {
        setRefreshTimerPause(true)
    }

    override fun closeFullScreen(ids: MBridgeIds?) {
        setRefreshTimerPause(false)
    }

    override fun onLoadFailed(ids: MBridgeIds?, errorMsg: String?) {
        AdLogger.toAdError(errorMsg).apply {
            // AdLogger parses the error string into a message and a code, and the code is narrowed
            // to Int for the failure report.
            onAdFailedToLoad(message, code.toInt())
        }
    }

    override fun onLeaveApp(ids: MBridgeIds?) {
        // Not implemented
    }

    override fun onCloseBanner(ids: MBridgeIds?) {
        // Not implemented
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        // Only a Mintegral banner view is released here.
        if (target is MBBannerView) target.release()
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(bannerView)
        bannerView = null
    }
}
