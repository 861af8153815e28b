package com.velvovik.adapters.mintegral

import app.tasks.AdLogger
import android.content.Context
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.MBridgeIds
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationRequest
import com.velvovik.mediation.bidding.BidPrice
import com.velvovik.sdk.base.Sdk
import com.velvovik.sdk.nativead.NativeAdContent

/** Other names the Mintegral units use for their own classes and the mediation's members. */

internal fun NativeAdContent.destroy() = release()

internal fun Sdk.post(delay: Int, task: Runnable) = workHandler.post(delay, task)

/** An SDK error text as (code, message), under both names the units read it by. */
internal fun AdLogger.Companion.parseError(message: String?): Pair<Int, String> = toAdError(message)

internal val Pair<Int, String>.code: Int
    get() = first
internal val Pair<Int, String>.message: String
    get() = second
internal val Pair<Int, String>.b: Int
    get() = first
internal val Pair<Int, String>.c: String
    get() = second

/** The names the bid result task (app.dispatch.DispatchRunnableOne, kind 4) uses. */
internal typealias f_2 = MintegralBidding

internal val MintegralBidding.u: MBridgeIds
    get() = bridgeIds
internal val MintegralBidding.x: Context
    get() = getContext()
internal var MintegralBidding.q: BidPrice?
    get() = bid
    set(value) {
        bid = value
    }
internal var MintegralBidding.w: BidResponsed?
    get() = bidResponse
    set(value) {
        bidResponse = value
    }

/** A bid answer that cannot be used: the bid fails as no fill. */
internal fun MintegralBidding.o(message: String) = onRequestFailed(message, 3, -1)
