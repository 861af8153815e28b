package com.velvovik.mediation

/** A network entry of the mediation configuration, as adapters see it. */
interface MediationInfo
