package com.velvovik.adapters.pangle

import app.tasks.AdLogger
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.velvovik.internal.mediation.LoadListener
import com.velvovik.mediation.MediationAdBase

/** Other names the Pangle units use for members of the mediation's classes. */
internal fun AdLogger.Companion.handleLoadedAd(ad: MediationAdBase, pangleAd: PangleAd?): Boolean =
    applyPangleCreative(ad, pangleAd)

/**
 * Same arguments in the same order, and a null message passes through.
 */
internal fun AdLogger.Companion.handleLoadError(ad: MediationAdBase, code: Int, message: String?) =
    notifyLoadError(ad, code, message)
