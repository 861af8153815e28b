/*
 * Deferred callback that reports a failed ad request to its owner, describing the code when no
 * message is given.
 */
package com.velvovik.mediation

import com.velvovik.internal.services.ServiceHelper

class RequestFailedTask(
    @JvmField val owner: MediationAdBase,
    @JvmField val message: String?,
    @JvmField val code: Int,
    @JvmField val detail: Int
) : Runnable {

    override fun run() {
        owner.onRequestFailed(message ?: ServiceHelper.describeError(code), code, detail)
    }
}
