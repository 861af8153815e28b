/*
 * Loads and shows a Mintegral rewarded video from a bid token. requestAd moves the work to the
 * main thread, where a handler is created, this object is registered as its listener, and loading
 * starts with bridgeIds.bidToken. A successful load records the creative id before reporting
 * loaded. showAd plays the bid only when the handler reports it ready. Closing the video reports
 * completion first, when the reward info marks the view complete, and then reports the close.
 */
package com.velvovik.adapters.mintegral

import app.tasks.AdLogger
import android.app.Activity
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.context
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

internal class MintegralRewardedAd(
    private val bridgeIds: MBridgeIds
) : MediationAdBase(bridgeIds.unitId), RewardVideoListener {

    private var rewardHandler: MBBidRewardVideoHandler? = null

    init {
        showWithoutNetwork = false
    }

    override fun disposeAd() {
        super.disposeAd()
        // Detaching the listener keeps callbacks that arrive after disposal from reaching this
        // object.
        rewardHandler?.setRewardVideoListener(null)
        rewardHandler = null
    }

    override fun isAdCached(): Boolean {
        return super.isAdCached() && rewardHandler != null
    }

    override fun requestAd() {
        requestMainThread()
    }

    override fun onRequestMainThread() {
        val handler = MBBidRewardVideoHandler(context, bridgeIds.placementId, bridgeIds.unitId)
        handler.setRewardVideoListener(this)

        handler.loadFromBid(bridgeIds.bidToken)
        // The handler is stored after the load call. isAdCached depends on it being non-null.
        rewardHandler = handler
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onVideoLoadFail(mBridgeIds: MBridgeIds?, message: String?) {
        AdLogger.toAdError(message).apply {
            onAdFailedToLoad(message, code)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onVideoLoadSuccess(mBridgeIds: MBridgeIds?) {
        // Read from the handler stored by onRequestMainThread; stays null if none is stored.
        creativeIdentifier = rewardHandler?.creativeIdWithUnitId
        onAdLoaded()
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onShowFail(mBridgeIds: MBridgeIds?, message: String?) {
        onAdFailedToShow(Exception(message))
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onAdClose(mBridgeIds: MBridgeIds?, mbRewardInfo: RewardInfo?) {
        // A null reward info counts as incomplete, so only the close is reported.
        if (mbRewardInfo?.isCompleteView == true) onAdCompleted()
        onAdClosed()
    }

    override fun showAd(activity: Activity) {
        val handle = rewardHandler
        // Both conditions must hold; a missing handler or a bid that is not ready falls through to
        // onAdNotReadyToShow.
        if (handle != null && handle.isBidReady) {
            try {
                handle.showFromBid()
                return
            } catch (e: Throwable) {
                // A network failure is reported as not ready to show
                if (e.message != "network exception") {
                    // Any other throwable is reported as a show failure and returns, so
                    // onAdNotReadyToShow is not also called.
                    onAdFailedToShow(e)
                    return
                }
            }
        }
        onAdNotReadyToShow()
    }

    override fun onLoadSuccess(mBridgeIds: MBridgeIds?) {
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onVideoComplete(mBridgeIds: MBridgeIds?) {
    }

    override fun onEndcardShow(mBridgeIds: MBridgeIds?) {
    }
}
