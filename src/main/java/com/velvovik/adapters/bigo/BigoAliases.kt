package com.velvovik.adapters.bigo

import app.tasks.AdLogger
import com.velvovik.mediation.MediationAdBase
import sg.bigo.ads.api.AdError

/** Other names the Bigo units use for members of the mediation's classes. */
internal fun AdLogger.Companion.reportError(ad: MediationAdBase, error: AdError) = notifyBigoError(ad, error)

/**
 * Nullable; callers must cope with a missing mediation extension.
 */
internal fun AdLogger.Companion.createExt(): String? = mediationJson
