package com.velvovik.mediation

/** An app-open ad unit of a network. */
abstract class MediationAppOpenAd(placementId: String) : MediationAdBase(placementId)
