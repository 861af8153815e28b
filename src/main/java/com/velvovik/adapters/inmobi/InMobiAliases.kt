package com.velvovik.adapters.inmobi

import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationRequest
import com.velvovik.mediation.PrivacySettings
import com.velvovik.mediation.bidding.BiddingAgent

/** Other names the InMobi units use for members of the mediation's classes. */
internal fun MediationRequest.getPrivacySettings(): PrivacySettings = privacySettings

internal fun BiddingAgent.setAgent(ad: MediationAdBase) = bindAd(ad)
