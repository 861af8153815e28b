/*
 * Routes IronSource demand-only rewarded video callbacks to the ad objects that requested them.
 * One shared listener holds the registry's ads map, keyed by instance id. Each
 * DemandOnlyRewardedAd registers itself there before loading, and each callback looks its ad up by
 * id. Close, load failure and show failure remove the entry.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.velvovik.adapters.ironsource.AdInstanceRegistry as DemandOnlyAdRegistry
import com.velvovik.mediation.MediationAdBase
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal class DemandOnlyRewardedListener(type: Int) :
    DemandOnlyAdRegistry(type), ISDemandOnlyRewardedVideoListener {

    companion object {
        @JvmField
        val instance = DemandOnlyRewardedListener(2)
    }

    override fun onRewardedVideoAdClicked(instanceId: String?) {
        ads[instanceId]?.onAdClicked()
    }

    override fun onRewardedVideoAdClosed(instanceId: String?) {
        // The entry is removed on close, so later callbacks for this id find no ad.
        ads.remove(instanceId)?.onAdClosed()
    }

    override fun onRewardedVideoAdLoadFailed(instanceId: String?, error: IronSourceError?) {
        ads.remove(instanceId)?.let { IronSourceHelper.reportLoadError(it, error) }
    }

    override fun onRewardedVideoAdLoadSuccess(instanceId: String?) {
        ads[instanceId]?.onAdLoaded()
    }

    override fun onRewardedVideoAdOpened(instanceId: String?) {
        ads[instanceId]?.onAdShown()
    }

    override fun onRewardedVideoAdRewarded(instanceId: String?) {
        ads[instanceId]?.onAdCompleted()
    }

    override fun onRewardedVideoAdShowFailed(instanceId: String?, error: IronSourceError?) {
        ads.remove(instanceId)?.onAdFailedToShow(Exception(error?.errorMessage))
    }

    internal class DemandOnlyRewardedAd(
        placementId: String
    ) : MediationAdBase(placementId) {

        override fun showAd(activity: Activity) {
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(placementId)) {
                ContextProvider.getInstance().updateActivity(activity)
                // The shared listener is set again before showing, so that callbacks for this id
                // reach the registry.
                IronSource.setISDemandOnlyRewardedVideoListener(instance)
                IronSource.showISDemandOnlyRewardedVideo(placementId)
            } else {
                onAdNotReadyToShow()
            }
        }

        override fun requestAd() {
            val registry = instance
            // If the registry refuses this ad, nothing is loaded and no callback follows.
            if (!registry.register(this)) return
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(placementId)) {
                // An ad already available for this id is reported loaded at once, without a load
                // call.
                onAdLoaded()
            } else {
                IronSource.setISDemandOnlyRewardedVideoListener(registry)
                IronSource.loadISDemandOnlyRewardedVideo(findActivity(), placementId)
            }
        }

        override fun disposeAd() {
            super.disposeAd()
            // The two-argument remove drops the entry only while it still maps to this ad, so a
            // newer ad registered under the same id stays in place.
            instance.ads.remove(placementId, this)
        }
    }
}
