/*
 * A mediation result with a fixed CPM. It starts with status code 1 and never allows requests.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationRequest

internal class FixedCpmResult(
    info: NetworkInfo,
    override val cpm: Double,
    ) : MediationRequest("", info) {

    init {
        statusCode = 1
    }

    override fun isRequestAllowed(): Boolean {
        return false
    }
}
