/*
 * Loads a Kidoz banner on the main thread and exposes it as the mediation banner view. requestAd
 * hands off to onRequestMainThread, which builds the view with this adapter as its listener. A
 * successful load starts the activity watcher, and disposeAd destroys the view on the main thread
 * and stops the watcher.
 */
package com.velvovik.adapters.kidoz

import android.view.View
import app.tasks.AdLogger
import com.velvovik.mediation.MediationBannerAd
import com.kidoz.sdk.api.ads.banner.BannerAdCallback
import com.kidoz.sdk.api.ads.banner.KidozBannerView
import com.kidoz.sdk.api.general.KidozError

internal class KidozBannerAdapter(id: String) : MediationBannerAd(id), BannerAdCallback {

    private var bannerView: KidozBannerView? = null
    private var activityWatcher: KidozActivityWatcher? = null

    override fun create() {
        // Until a request has built the view there is nothing to show.
        val banner = bannerView ?: return
        banner.show()
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val activity = findActivity()
        activityWatcher = KidozActivityWatcher(this, activity)

        val bannerView = KidozBannerView(activity)
        bannerView.layoutParams = createLayoutParams()
        // The view is laid out without being shown; showing is left to create.
        bannerView.setLayoutWithoutShowing()
        bannerView.setKidozBannerListener(this)
        this.bannerView = bannerView
        bannerView.load()
    }

    override fun getView(): View? = bannerView

    override fun onAdLoaded() {
        // A load callback that arrives after disposeAd cleared the view is ignored, so no success
        // is reported for a released banner.
        if (bannerView != null) {
            super.onAdLoaded()
            activityWatcher?.watch()
        }
    }

    override fun onAdFailedToLoad(kidozError: KidozError?) {
        AdLogger.notifyKidozError(this, kidozError)
    }

    override fun onAdShown() = super.onAdShown()

    override fun onAdFailedToShow(kidozError: KidozError?) {
        AdLogger.notifyKidozError(this, kidozError)
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        // Only a Kidoz banner view gets the SDK destroy call; other targets get just the base
        // handling.
        if (target is KidozBannerView)
            target.destroy()
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(bannerView)
        bannerView = null
        activityWatcher?.unwatch()
        activityWatcher = null
    }
}
