/*
 * Builds a SuperAwesome banner view, starts a load for adId with this adapter as the listener, and
 * turns SDK events for that id into mediation callbacks. requestAd must run first: it fills the
 * banner field that create dereferences and getView returns. disposeAd hands the banner to
 * destroyMainThread and clears the field, and onDestroyMainThread then calls a() on any SABannerAd
 * it receives.
 */
package com.velvovik.adapters.awesome

import android.app.Activity
import android.util.Log
import android.view.View
import com.velvovik.mediation.MediationBannerAd
import java.util.Collections
import tv.superawesome.sdk.publisher.AwesomeAds
import tv.superawesome.sdk.publisher.SABannerAd
import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAInterface

class AwesomeBannerAd(
    val adId: Int
) : MediationBannerAd(adId.toString()), SAInterface {

    /**
     * Assigned only at the end of requestAd, so create throws NullPointerException before that or
     * after disposeAd.
     */
    var banner: SABannerAd? = null

    override fun requestAd() {
        val context = findActivity()

        // Create banner ad
        val banner = SABannerAd(context)

        // Set callback listener
        banner.setId(e9.c_2.j(1000000, 1500000))
        // Events come back through onEvent below, which drops any id other than adId.
        banner.setListener(this)

        // Set test mode
        if (isDemo) {
            banner.setTestMode(true)
        }

        banner.setColor(true)

        // Configure the ad
        banner.setLayoutParams(createAdaptiveLayout())

        val customConfig = Collections.emptyMap<String, Any>()

        try {
            // A failed initialisation, including a context that is not an Activity, is only logged
            // and the request goes on.
            AwesomeAds.b((banner.context as Activity).application)
        } catch (e: Exception) {
            Log.d("SuperAwesome", "Error initing AwesomeAds in SABannerAd " + e.message)
        }

        banner.n = false

        if (!banner.o) {
            banner.a()
        }

        banner.p = false

        val config = banner.h
        config.n = 1
        config.q = 1
        config.m = 1
        config.o = 1
        config.p = 3
        config.r = b9.a_2(
            banner.c, banner.d,
            null, null,
            null, null,
            null, null,
            null
        )

        // If reading the size throws, config keeps its previous values.
        try {
            config.s = banner.width
            config.t = banner.height
        } catch (ignored: Exception) {
        }

        config.a(tv.superawesome.sdk.publisher.e_2(banner, adId, customConfig, 0))

        this.banner = banner
    }

    override fun create() {
        val banner = banner!!

        banner.c(findActivity())
    }

    override fun onEvent(adId: Int, event: SAEvent?) {
        if (this.adId != adId) return

        when (event) {
            SAEvent.adAlreadyLoaded, SAEvent.adLoaded -> onAdLoaded()
            // An empty response reports code 3, while other failures report a message with code 0;
            // a failure to show is also reported as a load failure.
            SAEvent.adEmpty -> onAdFailedToLoad(3)
            SAEvent.adFailedToLoad -> onAdFailedToLoad("Load failed", 0)
            SAEvent.adFailedToShow -> onAdFailedToLoad("Internal", 0)
            SAEvent.adClicked -> onAdClicked()
            else -> {}
        }
    }

    override fun getView(): View? {
        return banner
    }

    override fun disposeAd() {
        super.disposeAd()

        // The banner is passed on before the field is cleared, so it is null here if no request
        // ran.
        destroyMainThread(banner)
        banner = null
    }

    override fun onDestroyMainThread(target: Any) {
        super.onDestroyMainThread(target)
        if (target is SABannerAd) {
            target.a()
        }
    }

}
