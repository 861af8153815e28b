/*
 * Routes IronSource demand-only interstitial callbacks, keyed by instance id, to the ad registered
 * under that id. The nested ad registers, then reports loaded at once if IronSource already has
 * the instance ready, or loads it. Closing and show failures drop the registration so the id can
 * be used again, and disposal drops it only if this ad still owns the id.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.velvovik.mediation.MediationAdBase
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal object IronSourceDemandOnlyInterstitialListener : AdInstanceRegistry(2), ISDemandOnlyInterstitialListener {

    override fun onInterstitialAdReady(instanceId: String) {
        ads[instanceId]?.onAdLoaded()
    }

    override fun onInterstitialAdLoadFailed(instanceId: String, ironSourceError: IronSourceError) {
        ads.remove(instanceId)?.run { IronSourceHelper.notifyLoadFailed(this, ironSourceError) }
    }

    override fun onInterstitialAdOpened(instanceId: String) {
        ads[instanceId]?.onAdShown()
    }

    override fun onInterstitialAdClosed(instanceId: String) {
        // Closing ends the show, so the entry is removed before notifying.
        ads.remove(instanceId)?.onAdClosed()
    }

    override fun onInterstitialAdClicked(instanceId: String) {
        ads[instanceId]?.onAdClicked()
    }

    override fun onInterstitialAdShowFailed(
        instanceId: String, ironSourceError: IronSourceError?
    ) {
        // A null error yields an exception with a null message.
        ads.remove(instanceId)?.onAdFailedToShow(
            Exception(ironSourceError?.errorMessage)
        )
    }

    class IronSourceDemandOnlyInterstitialAd(
        placementId: String
    ) : MediationAdBase(placementId) {

        override fun requestAd() {
            if (IronSourceDemandOnlyInterstitialListener.register(this)) {
                // An instance already ready is reported loaded without another load call.
                if (IronSource.isISDemandOnlyInterstitialReady(placementId)) {
                    onAdLoaded()
                } else {
                    // The listener is set again before each load and show so callbacks reach this
                    // registry.
                    IronSource.setISDemandOnlyInterstitialListener(IronSourceDemandOnlyInterstitialListener)
                    IronSource.loadISDemandOnlyInterstitial(findActivity(), placementId)
                }
            }
        }

        override fun showAd(activity: Activity) {
            if (IronSource.isISDemandOnlyInterstitialReady(placementId)) {
                // IronSource is given the showing activity before the show call.
                ContextProvider.getInstance().updateActivity(activity)
                IronSource.setISDemandOnlyInterstitialListener(IronSourceDemandOnlyInterstitialListener)
                IronSource.showISDemandOnlyInterstitial(placementId)
            } else {
                // An instance that is not ready is reported as not ready and never shown.
                onAdNotReadyToShow()
            }
        }

        override fun disposeAd() {
            super.disposeAd()
            // Removes the entry only while it still maps to this ad.
            IronSourceDemandOnlyInterstitialListener
                .ads.remove(placementId, this@IronSourceDemandOnlyInterstitialAd)
        }
    }
}
