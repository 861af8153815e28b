/*
 * Loads a Bigo banner or medium-rectangle ad for a placement and gives its view to the banner
 * mediation layer. requestAd starts an asynchronous load with this object as listener, and
 * onAdLoaded keeps both the ad and its view. disposeAd clears them and destroys the Bigo ad
 * through destroyMainThread, which calls back into onDestroyMainThread.
 */
package com.velvovik.adapters.bigo

import app.tasks.AdLogger
import android.view.View
import com.velvovik.mediation.MediationBannerAd
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.AdSize
import sg.bigo.ads.api.BannerAd
import sg.bigo.ads.api.BannerAdLoader
import sg.bigo.ads.api.BannerAdRequest

internal class BigoBannerAd(placementId: String)
    : MediationBannerAd(placementId), BigoAdProvider, AdLoadListener, AdInteractionListener {

    /**
     * Exposes the held banner through BigoAdProvider, so BigoBiddingAd can read its bid; it is
     * null before load and after disposal.
     */
    override val ad: Ad?
        get() = bannerAd

    private var bannerAd: BannerAd? = null
    private var bannerView: View? = null
    override fun getView(): View? = bannerView

    init {
        waitForPayments = true
    }

    override fun disposeAd() {
        super.disposeAd()
        destroyMainThread(bannerAd)
        bannerAd = null
        bannerView = null
    }

    public override fun onDestroyMainThread(target: Any) {
        if (target is Ad) target.destroy()
    }

    override fun onAdError(error: AdError) {
        AdLogger.reportError(this, error)
    }

    override fun onAdLoaded(ad: Ad) {
        ad as BannerAd
        val adView = ad.adView()
        // Without a view nothing can be displayed, so the load is reported as failed and the ad is
        // not kept.
        if (adView == null) {
            onAdFailedToLoad("AdView is null", 0)
            return
        }
        adView.layoutParams = createLayoutParams()
        creativeIdentifier = ad.creativeId
        bannerAd = ad
        bannerView = adView
        ad.setAdInteractionListener(this)
        onAdLoaded()
    }

    override fun onAdOpened() {
    }

    override fun onError(error: AdError) {
        AdLogger.reportError(this, error)
    }

    override fun requestAd() {
        val adRequest = BannerAdRequest.Builder()
            .withSlotId(placementId)
            .withAdSizes(if (sizeId == 2) AdSize.MEDIUM_RECTANGLE else AdSize.BANNER)
            .build()
        val adLoader = BannerAdLoader.Builder()
            .withAdLoadListener(this)
            .withExt(AdLogger.createExt())
            .build()
        adLoader.loadAd(adRequest)
    }

    override fun resume() {
        // An expired banner is reported as a load failure when resumed.
        if (bannerAd?.isExpired == true) {
            onAdFailedToLoad("Ad is expired", 1001)
        }
    }
}
