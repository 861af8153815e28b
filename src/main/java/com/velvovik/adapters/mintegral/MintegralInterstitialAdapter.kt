/*
 * Loads a Mintegral bidding interstitial from the bid token in the MBridgeIds and shows it on
 * request. The handler is created on the main thread with this adapter as its listener. Success is
 * reported only when resources finish loading, not when the campaign loads, and disposeAd detaches
 * the listener before dropping the handler.
 */
package com.velvovik.adapters.mintegral

import android.app.Activity
import app.tasks.AdLogger
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.context
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

internal class MintegralInterstitialAdapter(
    private val ids: MBridgeIds
) : MediationAdBase(ids.unitId), NewInterstitialListener {

    private var interstitialHandler: MBBidNewInterstitialHandler? = null

    override fun isAdCached(): Boolean {
        return super.isAdCached() && interstitialHandler != null
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val handler = MBBidNewInterstitialHandler(context, ids.getPlacementId(), ids.getUnitId())
        handler.setInterstitialVideoListener(this)
        // Fails early when the ad settings are unavailable
        adSettings.javaClass
        handler.loadFromBid(ids.bidToken)
        // The handler is stored only after loadFromBid, so if that call or the settings check
        // throws, isAdCached stays false.
        interstitialHandler = handler
    }

    override fun showAd(activity: Activity) {
        val handler = interstitialHandler
        // Ready means a stored handler whose bid-ready flag is set; otherwise the base not-ready
        // path runs instead of a show.
        if (handler == null || !handler.isBidReady) {
            return onAdNotReadyToShow()
        }
        try {
            handler.showFromBid()
        } catch (e: Throwable) {
            // A throwable whose message is exactly "network exception" counts as not ready; any
            // other throwable is reported as a show failure.
            if (e.message == "network exception") {
                onAdNotReadyToShow()
            } else {
                onAdFailedToShow(e)
            }
        }
    }

    override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
        // do nothing
    }

    override fun onResourceLoadSuccess(ids: MBridgeIds?) {
        // The creative id is read from the handler before the base class learns of the load.
        creativeIdentifier = interstitialHandler?.getCreativeIdWithUnitId()
        onAdLoaded()
    }

    override fun onResourceLoadFail(ids: MBridgeIds?, errorMsg: String?) {
        AdLogger.toAdError(errorMsg).let {
            onAdFailedToLoad(it.message, it.code.toInt())
        }
    }

    override fun onShowFail(ids: MBridgeIds?, errorMsg: String?) {
        onAdFailedToShow(Exception(errorMsg))
    }

    override fun onAdCloseWithNIReward(ids: MBridgeIds?, reward: RewardInfo?) {
        // do nothing
    }

    override fun onVideoComplete(ids: MBridgeIds?) {
        // do nothing
    }

    override fun onEndcardShow(ids: MBridgeIds?) {
        // do nothing
    }

    override fun disposeAd() {
        super.disposeAd()
        // Clearing the listener keeps late SDK callbacks from reaching this disposed adapter.
        interstitialHandler?.setInterstitialVideoListener(null)
        interstitialHandler = null
    }
}
