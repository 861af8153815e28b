package com.velvovik.adapters.ironsource

import com.velvovik.mediation.MediationAdBase
import java.util.concurrent.ConcurrentHashMap

/**
 * The units of demand-only instances by instance id, so one SDK listener can route each event to
 * its unit. An instance serves one unit at a time.
 */
internal open class AdInstanceRegistry(type: Int) {
    /**
     * A concurrent map lets SDK callbacks on other threads read it while units register.
     */
    val ads: MutableMap<String?, MediationAdBase> = ConcurrentHashMap()

    /** False when another unit holds the instance: this one then fails at once. */
    fun register(ad: MediationAdBase): Boolean {
        // putIfAbsent makes the check and the claim one atomic step. The same unit registering
        // twice still succeeds.
        val current = ads.putIfAbsent(ad.placementId, ad)
        if (current == null || current === ad) return true
        ad.onAdFailedToLoad("Instance already in use", 0)
        return false
    }
}
