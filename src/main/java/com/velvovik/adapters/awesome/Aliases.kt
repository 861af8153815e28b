package com.velvovik.adapters.awesome

import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationRequest

/** Other names the SuperAwesome units use for members of their bases. */
internal fun MediationRequest.isDemo(): Boolean = isDemo

internal fun MediationRequest.setCreativeIdentifier(id: String?) {
    creativeIdentifier = id
}

internal fun MediationAdBase.setShowWithoutNetwork(value: Boolean) {
    isShowWithoutNetwork = value
}
