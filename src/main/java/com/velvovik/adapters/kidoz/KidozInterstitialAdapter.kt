/*
 * Serves full-screen ads in one of two modes fixed by the constructor: mode 0 loads a Kidoz
 * interstitial for the current activity, and mode 1 loads a B_2 ad from a bid payload. The fields
 * change meaning with the mode. In mode 0, adObject holds the loaded InterstitialAd and handle
 * holds the activity watcher. In mode 1, adObject holds the payload string and handle holds the
 * B_2 ad. Callbacks from both SDKs map onto the base loaded, shown, clicked, closed and revenue
 * events.
 */
package com.velvovik.adapters.kidoz

import android.app.Activity
import app.tasks.AdLogger
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.context
import com.kidoz.sdk.api.ads.fullscreen.interstitial.InterstitialAd
import com.kidoz.sdk.api.ads.fullscreen.interstitial.InterstitialAdCallback
import com.kidoz.sdk.api.general.KidozError
import com.vungle.ads.B_2
import com.vungle.ads.BaseAd
import com.vungle.ads.g0_2
import com.vungle.ads.r_2
import com.vungle.ads.y_2

internal open class KidozInterstitialAdapter : MediationAdBase, InterstitialAdCallback, y_2 {

    /**
     * 0 from the plain constructor, 1 from the bid constructor; it never changes afterwards.
     */
    private val mode: Int
    protected var adObject: Any? = null
    protected var handle: Any? = null

    constructor(id: String): super(id) {
        mode = 0
    }

    constructor(id: String, bidPayload: String?) : super(id) {
        mode = 1
        adObject = bidPayload
        waitForPayments = true
    }

    override fun isAdCached(): Boolean = when (mode) {
        // In mode 0 the ad counts as cached only once the load callback has stored it. In mode 1
        // adObject holds the payload from the start, so the handle is checked instead.
        0 -> super.isAdCached() && adObject != null
        else -> super.isAdCached() && handle != null
    }

    override fun requestAd() {
        when (mode) {
            0 -> {
                val activity = findActivity()
                handle = KidozActivityWatcher(this, activity)
                InterstitialAd.load(activity, this)
            }
            else -> {
                // Built from the application context, so no activity is needed until showAd.
                val ad = B_2(context.applicationContext, placementId)
                ad.setAdListener(this)
                ad.load(adObject as String?)
                handle = ad
            }
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd?) {
        // Stored before the base onAdLoaded runs, so isAdCached already sees the ad; the watcher
        // starts after that.
        adObject = interstitialAd
        onAdLoaded()
        (handle as KidozActivityWatcher?)?.watch()
    }

    override fun onAdFailedToLoad(kidozError: KidozError?) {
        AdLogger.notifyKidozError(this, kidozError)
    }

    override fun showAd(activity: Activity) {
        when (mode) {
            0 -> {
                val ad = adObject as InterstitialAd?
                if (ad != null && ad.isLoaded) ad.show()
                else onAdNotReadyToShow()
            }
            else -> {
                val ad = handle as r_2?
                if (ad == null) onAdNotReadyToShow()
                else ad.play(activity)
            }
        }
    }

    override fun onAdFailedToPlay(baseAd: BaseAd, adError: g0_2) {
        when (adError.code) {
            // For these three codes only the message is passed on, wrapped in a new Error; any
            // other code passes the error object itself.
            307, 10015, 10038 -> onAdFailedToShow(Error(adError.errorMessage))
            else -> onAdFailedToShow(adError)
        }
    }

    override fun onAdFailedToShow(kidozError: KidozError?) {
        onAdFailedToShow(Exception(kidozError?.message))
    }

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: g0_2) {
        AdLogger.notifyVungleError(this, adError)
    }

    override fun onAdEnd(baseAd: BaseAd) = onAdClosed()
    override fun onAdClosed(interstitialAd: InterstitialAd?) = onAdClosed()
    override fun onAdClicked(baseAd: BaseAd) = onAdClicked()
    /**
     * An impression from B_2 is what raises the revenue event.
     */
    override fun onAdImpression(baseAd: BaseAd) = onAdRevenuePaid()
    override fun onAdShown(interstitialAd: InterstitialAd?) = onAdShown()
    override fun onAdLoaded(baseAd: BaseAd) {
        creativeIdentifier = baseAd.creativeId
        onAdLoaded()
    }
    override fun onAdStart(baseAd: BaseAd) = onAdShown()
    override fun onAdLeftApplication(baseAd: BaseAd) {}

    override fun disposeAd() {
        when (mode) {
            0 -> {
                super.disposeAd()
                adObject = null
                (handle as KidozActivityWatcher?)?.unwatch()
                handle = null
            }
            else -> {
                // adObject is left as is here, so the bid payload survives disposal.
                super.disposeAd()
                handle = null
            }
        }
    }
}
