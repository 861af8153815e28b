package com.velvovik.mediation

/** Told when a network adapter's initialization ends, with or without an error. */
interface MediationInitListener {
    /**
     * Gets the adapter itself, so one listener can serve several networks.
     */
    fun onMediationInitialized(wrapper: NetworkAdapter)
}
