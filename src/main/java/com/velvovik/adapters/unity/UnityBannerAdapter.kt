/*
 * Loads a Unity banner for one placement and exposes it as the mediation banner view. A request
 * builds a BannerView sized from sizeId and registers this adapter as its listener. It then loads
 * the view with a fresh random objectId, which is also kept as the creative identifier. The held
 * view is destroyed and cleared on disposal and again on a load failure, both times through
 * destroyMainThread, which ends in onDestroyMainThread.
 */
package com.velvovik.adapters.unity

import android.view.View
import com.velvovik.mediation.MediationBannerAd
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import java.util.UUID

internal class UnityBannerAdapter(placementId: String) : MediationBannerAd(placementId),
    BannerView.IListener {

    private var bannerView: BannerView? = null

    override fun getView(): View? = bannerView

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(bannerView)
        bannerView = null
    }

    override fun onRequestMainThread() {
        // 1 is the leaderboard size, 2 the medium rectangle
        val unitySize = when (sizeId) {
            1 -> UnityBannerSize.leaderboard
            2 -> UnityBannerSize(300, 250)
            else -> UnityBannerSize.standard
        }
        val unityBannerView = BannerView(findActivity(), placementId, unitySize)
        bannerView = unityBannerView
        unityBannerView.listener = this
        creativeIdentifier = UUID.randomUUID().toString()
        val loadOptions = UnityAdsLoadOptions()
        loadOptions.objectId = creativeIdentifier
        unityBannerView.load(loadOptions)
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        (target as? BannerView)?.let { it.destroy() }
    }

    override fun requestAd() = requestMainThread()

    override fun onBannerLeftApplication(view: BannerView) {
        // Nothing to do
    }

    override fun onBannerFailedToLoad(view: BannerView, error: BannerErrorInfo?) {
        destroyMainThread(bannerView)
        bannerView = null
        when {
            error == null -> onAdFailedToLoad("Unknown error", 0)
            // A missing error is reported with a generic text and code 0, NO_FILL is reported as
            // code 3 alone, and any other error keeps Unity's message with code 0.
            error.errorCode == BannerErrorCode.NO_FILL -> onAdFailedToLoad(3)
            else -> onAdFailedToLoad(error.errorMessage, 0)
        }
    }
}
