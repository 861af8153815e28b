package com.velvovik.mediation

/** Another name of a network's configuration entry, under which the exchange takes it. */
typealias MediationData = MediationInfo
