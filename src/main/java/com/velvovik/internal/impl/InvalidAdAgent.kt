/*
 * A placeholder network adapter for an adapter that cannot be used. It starts in state 52 with the
 * given reason as its error message, reports "Invalid" for its version and verification, and
 * throws if initMain is called.
 */
package com.velvovik.internal.impl

import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter

class InvalidAdAgent(managerID: String, reason: String) : NetworkAdapter(managerID) {

    init {
        state = 52
        errorMessage = reason
    }

    override val verifyError: String
        get() = "Invalid"

    override val requiredVersion: String
        get() = ""

    override val adapterVersion: String
        get() = "Invalid"

    override val versionAndVerify: String
        get() = "Invalid"

    override fun prepareSettings(info: MediationInfo) {}

    @Throws(Throwable::class)
    override fun initMain() {
        throw NotImplementedError("Invalid")
    }
}
