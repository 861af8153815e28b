package com.velvovik.mediation.bidding

import android.app.Activity
import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.internal.bidding.BiddingManager
import com.velvovik.internal.mediation.LoadListener
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationInfo
import com.velvovik.sdk.base.CancellableTask

/**
 * A network's bidder for one format. A bid is a load of this unit: it ends in onRequestSuccess
 * with the price in `cpm` (the unit counts as cached while the bid lives) or in onRequestFailed.
 * The won bid's ad unit is `ad`, made by [createEmptyUnit] and loaded after the win notice.
 */
abstract class BiddingAgent(placementId: String, val format: Int, info: MediationInfo) :
    MediationAdBase(placementId), LoadListener {

    init {
        networkInfo = info
    }

    /** The ad unit of the won bid. */
    var ad: MediationAdBase? = null

    var loadedAd: MediationAdBase?
        get() = ad
        set(value) {
            ad = value
        }

    /** The network's answer to the last bid request, and when it came. */
    var bidResponse: Any? = null
    var bidTime = 0L
    var bidFloorUsed = false
    var bidRequestId: String? = null

    internal var expirationTask: CancellableTask? = null
    var expiresAt = 0L

    val bidPrice: Double
        get() = cpm

    /** Sends the bid request to the network. */
    internal open fun requestBid(request: BidRequestBuilder) {
        prepareRequest(request)
        bidTime = System.currentTimeMillis()
        beginRequest()
    }

    internal open fun prepareRequest(request: BidRequestBuilder) {}

    override fun requestAd() {}

    override fun showAd(activity: Activity) {
        ad?.showAd(activity) ?: onAdNotReadyToShow()
    }

    /** Creates the ad unit that loads the won bid's content. */
    abstract fun createEmptyUnit(): MediationAdBase

    /** Takes the ad unit of the won bid before its content loads. */
    internal open fun startLoad(unit: MediationAdBase, listener: LoadListener) {
        ad = unit
        unit.loadListener = listener
        manager?.let { unit.initManager(it, cpm, networkInfo) }
    }

    /** Tells the network the auction's outcome; a win goes on to load the winner's content. */
    open fun deliverNotice(notice: BiddingNotice) {
        notice.sendWinNotice()
    }

    /** 1 once the network answered the last bid request with a bid. */
    var bidState = 0L

    /** The network's answer to the bid request: its price is this unit's bid. */
    open fun onBidResponse(response: BiddingResponse) {
        bidResponse = response.data
        cpm = response.price
        onAdLoaded()
    }

    /** Drops a bid that was not used, with the loss reason. */
    open fun resetBid(reason: Int) {
        bidResponse = null
        bidTime = 0L
        if (statusCode == 3) statusCode = 0
    }

    /** Drops the bid once its ad was taken for presentation. */
    fun clearBid() {
        expirationTask?.cancel()
        expirationTask = null
        expiresAt = 0L
        resetBid(0)
    }

    /** A won bid not presented within 30 minutes expires. */
    fun onBidExpired() {
        expirationTask = null
        val unit = ad
        ad = null
        unit?.disposeAd()
        resetBid(0)
        (manager as? BiddingManager)?.onBidExpired(this)
    }

    override fun onLoaded(ad: MediationAdBase) {
        this.ad = ad
    }

    override fun onFailed(ad: MediationAdBase) {
        if (this.ad == ad) this.ad = null
    }
}

typealias BiddingUnit = BiddingAgent
