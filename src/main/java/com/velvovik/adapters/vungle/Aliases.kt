package com.velvovik.adapters.vungle

import android.content.Context
import app.tasks.AdLogger
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationRequest
import com.vungle.ads.g0_2

/** Other names the Vungle units use for members of their bases. */
internal val MediationRequest.userID: String
    get() = getUserID()

internal fun AdLogger.Companion.reportError(ad: MediationAdBase, error: g0_2) = notifyVungleError(ad, error)
