package com.velvovik.adapters.inmobi

import com.inmobi.ads.InMobiAdRequestStatus
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationRequest
import com.velvovik.mediation.PrivacySettings
import com.velvovik.mediation.bidding.BidPrice
import com.velvovik.mediation.bidding.BiddingAgent

/** Other names the InMobi units use for members of the mediation's classes. */
internal fun MediationRequest.getPrivacySettings(): PrivacySettings = privacySettings

internal fun BiddingAgent.setAgent(ad: MediationAdBase) = bindAd(ad)

/** The names the bid result task (app.tasks.ResultNotifier, kind 6) uses. */
internal typealias c_2 = InMobiBidding

internal var InMobiBidding.s: String?
    get() = bidSource
    set(value) {
        bidSource = value
    }

internal var InMobiBidding.q: BidPrice?
    get() = bid
    set(value) {
        bid = value
    }

internal object d_2 {
    fun a(status: InMobiAdRequestStatus): Int = status.mapErrorCode()
}
