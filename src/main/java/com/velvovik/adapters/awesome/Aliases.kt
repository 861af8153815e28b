package com.velvovik.adapters.awesome

import com.velvovik.mediation.MediationRequest

/** Other names the SuperAwesome units use for members of their bases. */
internal fun MediationRequest.isDemo(): Boolean = isDemo
