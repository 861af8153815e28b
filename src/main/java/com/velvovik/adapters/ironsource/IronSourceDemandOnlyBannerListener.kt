/*
 * Routes IronSource demand-only banner callbacks, which carry only an instance id, to the ad
 * registered under that id in the shared ads map. The nested ad registers itself, creates a
 * demand-only layout and starts the load. A load failure drops the registration. destroyBanner
 * drops it too and destroys the IronSource banner only while this ad still owned the id, and
 * impressionComplete then ends the ad with a failure.
 */
package com.velvovik.adapters.ironsource

import android.view.View
import com.velvovik.mediation.MediationBannerAd
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal object IronSourceDemandOnlyBannerListener : AdInstanceRegistry(2), ISDemandOnlyBannerListener {

    override fun onBannerAdLoaded(instanceId: String) {
        ads[instanceId]?.onAdLoaded()
    }

    override fun onBannerAdLoadFailed(instanceId: String, ironSourceError: IronSourceError) {
        // Removing the entry on failure frees the id for a later request.
        ads.remove(instanceId)?.run { IronSourceHelper.notifyLoadFailed(this, ironSourceError) }
    }

    override fun onBannerAdClicked(instanceId: String) {
        ads[instanceId]?.onAdClicked()
    }

    override fun onBannerAdShown(instanceId: String) {
        // Each shown event is reported as revenue paid.
        ads[instanceId]?.onAdRevenuePaid()
    }

    override fun onBannerAdLeftApplication(instanceId: String) {

    }

    class IronSourceDemandOnlyBannerAd(
        placementId: String
    ) : MediationBannerAd(placementId) {

        private var bannerLayout: ISDemandOnlyBannerLayout? = null

        override fun getView(): View? = bannerLayout

        override fun requestAd() {
            // When register returns false, no banner is created.
            if (IronSourceDemandOnlyBannerListener.register(this)) {
                val activity = findActivity()
                bannerLayout = IronSource.createBannerForDemandOnly(
                    activity, IronSourceHelper.getBannerSize(this)
                ).apply {
                    layoutParams = createLayoutParams()
                    // The listener is set before the load so its callbacks reach the registry.
                    setBannerDemandOnlyListener(IronSourceDemandOnlyBannerListener)
                    IronSource.loadISDemandOnlyBanner(activity, this, placementId)
                }
            }
        }

        override fun impressionComplete() {
            destroyBanner()
            // After destroying, the ad reports a failure with the message "Impression done".
            onAdFailedToLoad("Impression done", 1001, 0)
        }

        fun destroyBanner() {
            bannerLayout?.run {
                // The two-argument remove succeeds only if the id still maps to this ad, so a
                // newer ad's banner is left alone; a missing view or destroyed layout also skips
                // the destroy call.
                if (IronSourceDemandOnlyBannerListener.ads
                        .remove(placementId, this@IronSourceDemandOnlyBannerAd)
                    && bannerView != null && !isDestroyed
                ) {
                    IronSource.destroyISDemandOnlyBanner(placementId)
                }
            }
        }

        override fun disposeAd() {
            super.disposeAd()
            destroyBanner()
            // Cleared after destroying so getView returns null.
            bannerLayout = null
        }
    }
}
