/*
 * Drives InMobi bidding: preparing a request binds a banner agent for format 1 or an interstitial
 * agent for any other format, then schedules a preload task with the request's context. Fetch
 * success comes back through notifyLoaded, which posts a result only for the agent still bound.
 */
package com.velvovik.adapters.inmobi

import app.tasks.ResultNotifier
import android.content.Context
import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.BiddingAgent
import com.velvovik.sdk.base.Sdk
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus

internal class InMobiBidding(
    format: Int, info: MediationInfo, dfpId: Long
) : BiddingAgent(dfpId.toString(), format, info) {

    interface Preloadable {
        fun preload(context: Context, bidding: InMobiBidding)
    }

    val dfpId: Long = dfpId

    override fun prepareRequest(request: BidRequestBuilder) {
        bindAd(
            if (format == 1) {
                InMobiBannerAgent(dfpId, this)
            } else {
                InMobiInterstitialAgent(dfpId, this)
            }
        )
        Sdk.handler.schedule(0, InMobiPreloadTask(13, this, request.context))
    }

    override fun createAd(): MediationAdBase {
        // Returns the agent bound in prepareRequest; calling this before any agent is bound throws
        // a NullPointerException.
        return ad!!
    }

    fun notifyLoaded(agent: MediationAdBase, info: AdMetaInfo) {
        if (ad != agent) return
        Sdk.post(ResultNotifier(
            this, info, InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_ERROR), 6
        ))
    }

}
