package com.velvovik.mediation

import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.model.Placement
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

/**
 * The network listener events every ad unit answers: an initialization notice and the events
 * the network SDKs name with these signatures.
 */
interface MediationCallback : MediationInitListener {
    /**
     * The overloads differ only by the SDK types in their signatures, so one object can serve as
     * the listener of several SDKs.
     */
    fun onAdRewarded(placement: Placement, info: AdInfo)
    fun onAdClicked(info: AdInfo)
    fun onAdClicked(placement: Placement, info: AdInfo)
    fun onAdClicked(spot: InneractiveAdSpot?)
    fun onAdDismissed(spot: InneractiveAdSpot?)
    fun onAdRewarded(spot: InneractiveAdSpot?)
    fun onAdClick(campaign: Campaign?)
    fun onAdClose(ids: MBridgeIds?, info: RewardInfo?)
}
