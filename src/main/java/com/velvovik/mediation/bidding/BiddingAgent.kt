package com.velvovik.mediation.bidding

import android.app.Activity
import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.internal.bidding.BiddingManager
import com.velvovik.internal.mediation.LoadListener
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationInfo
import com.velvovik.sdk.base.CancellableTask

/**
 * A network's bidder for one format. A bid is a load of this unit: it ends in onRequestSuccess
 * with the price in `cpm` (the unit counts as cached while the bid lives) or in onRequestFailed.
 * The won bid's ad unit is `ad`, made by [createAd] and loaded after the win notice.
 * Networks that bid by loading an ad bind it with [bindAd]; its load ends the bid.
 */
abstract class BiddingAgent(placementId: String, type: Int, info: MediationInfo) :
    MediationAdBase(placementId), LoadListener {

    /** The format (1 banner, 2 interstitial, 4 rewarded); flag 8 of the type asks for native content. */
    val format = type and 8.inv()
    /**
     * The same as format, without flag 8: type 10 gives 2.
     */
    val placementType: Int
        get() = format

    init {
        // Set before any bid, so bindAd and startLoad can pass it to the units they init.
        networkInfo = info
    }

    /** The ad unit of the won bid. */
    var ad: MediationAdBase? = null

    /** The network's bid (its answer to the bid request); its price is this unit's cpm. */
    var bid: BidPrice? = null
        set(value) {
            field = value
            // Setting null keeps the last cpm and lastResponse; only a real bid replaces them.
            if (value != null) {
                cpm = value.price
                lastResponse = value
            }
        }

    /** The network that served the bid, where the network mediates others. */
    var bidSource: String? = null

    /** A server bid's response, where the network bids through a bid endpoint. */
    var bidData: BidData? = null

    /** The network's answer to the last bid request, and when it came. */
    var lastResponse: Any? = null
    var bidTime = 0L
    var bidFloorUsed = false
    var bidRequestId: String? = null

    /**
     * clearBid cancels it; onBidExpired only drops the reference.
     */
    internal var expirationTask: CancellableTask? = null
    var expiresAt = 0L

    val bidPrice: Double
        get() = cpm

    /** Sends the bid request to the network. */
    internal open fun requestBid(request: BidRequestBuilder) {
        prepareRequest(request)
        // Taken after prepareRequest, so bidTime marks when the request goes out, not when it was
        // built.
        bidTime = System.currentTimeMillis()
        beginRequest()
    }

    /** Asks the network for its bid. */
    internal open fun prepareRequest(request: BidRequestBuilder) {}

    /** The bid token or markup the network's server answered, where it answers one. */
    open fun signalData(): String? = null

    /**
     * Empty: a bid starts from requestBid.
     */
    override fun requestAd() {}

    override fun showAd(activity: Activity) {
        // With no won ad, the show fails as not ready.
        ad?.showAd(activity) ?: onAdNotReadyToShow()
    }

    /** Creates the ad unit that loads the won bid's content; by default the bound ad. */
    open fun createAd(): MediationAdBase = ad ?: throw IllegalStateException("No ad bound to the bid")

    /** Takes the ad whose load is the bid. */
    fun bindAd(ad: MediationAdBase) {
        this.ad = ad
        // Without a manager the ad is left uninitialised; it gets -1.0 as its price, not this
        // bid's cpm.
        manager?.let { ad.initManager(it, -1.0, networkInfo) }
    }

    /** Takes the ad unit of the won bid before its content loads. */
    internal open fun startLoad(unit: MediationAdBase, listener: LoadListener) {
        ad = unit
        // The listener is set before initManager, and the unit takes this bid's cpm as its price.
        unit.loadListener = listener
        manager?.let { unit.initManager(it, cpm, networkInfo) }
    }

    /** Tells the network the auction's outcome; a win goes on to load the winner's content. */
    open fun sendBidResult(result: BiddingNotice) = result.complete()

    /** A loss can be told while the bid is held. */
    fun canBeLoss(): Boolean = isAdCached()

    /** 1 once the network answered the last bid request with a bid. */
    var bidState = 0L

    /** The network's answer to the bid request: its price is this unit's bid. */
    open fun onBidResponse(response: BiddingResponse) {
        lastResponse = response.data
        cpm = response.price
        onAdLoaded()
    }

    /** Drops a bid that was not used, with the loss reason. */
    open fun resetBid(reason: Int) {
        lastResponse = null
        bidTime = 0L
        // Only status 3 goes back to 0; any other status is kept.
        if (statusCode == 3) statusCode = 0
    }

    /** Drops the bid once its ad was taken for presentation. */
    open fun clearBid() {
        // Cancelled before the reset, so the expiry task does not fire on a bid that was already
        // dropped.
        expirationTask?.cancel()
        expirationTask = null
        expiresAt = 0L
        resetBid(0)
    }

    /** A won bid not presented within 30 minutes expires. */
    fun onBidExpired() {
        expirationTask = null
        val unit = ad
        // Cleared before the dispose, so this agent no longer holds the disposed unit.
        ad = null
        unit?.disposeAd()
        resetBid(0)
        (manager as? BiddingManager)?.onBidExpired(this)
    }

    /** The bound ad loaded: the bid ends loaded, at the price the network gave; the ad keeps that price. */
    override fun onLoaded(ad: MediationAdBase) {
        this.ad = ad
        // The bound ad takes the bid's price before onAdLoaded reports it.
        ad.cpm = cpm
        onAdLoaded()
    }

    /** The bound ad failed to load, and so did the bid. */
    override fun onFailed(ad: MediationAdBase) {
        // Only the bound ad's failure ends the bid; a failure from any other ad is ignored.
        if (this.ad != ad) return
        onAdFailedToLoad(ad.error, ServiceHelper.statusToError(ad.statusCode))
    }

    override fun disposeAd() {
        // Disposes this unit, then the won ad, and drops the reference to it.
        super.disposeAd()
        ad?.disposeAd()
        ad = null
    }
}
