package com.velvovik.internal.consent

import android.util.Log
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.base.Sdk

/**
 * The consent state: the flow the app asked for, the one running, and its result. `status`:
 * 3 obtained, 4 not required, 5 required but not available, 10 error, 12 no activity.
 * `mode` 0 decides from the privacy values alone, any other mode presents the dialog.
 */
class ConsentManager {
    /**
     * Volatile so a change made on one thread is seen by the others without locking.
     */
    @Volatile
    var status = 0
    @Volatile
    var updating = false
    var mode = 1
    var pendingRequest: com.cleversolutions.ads.ConsentFlow? = null
    @Volatile
    var isShowing = false
    @Volatile
    internal var currentFlow: ConsentFlow? = null
    var flowState = 0
    internal var current: ConsentInfo? = null

    /** Ends the running flow; its result reaches the privacy settings on the worker thread. */
    fun finishFlow(code: Int) {
        // Cleared first, so a late failure of the same flow no longer matches currentFlow and does
        // not finish it twice.
        currentFlow = null
        isShowing = false
        // Set before the update is posted, so readers see it as pending at once.
        updating = true
        Sdk.post(ConsentStateUpdater(code, this))
    }

    fun notifyStatus(status: Int) {
        if (SdkServices.debugMode) Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: status $status")
    }

    fun onStatusChanged(status: Int) = notifyStatus(status)
}

/** Consent values an app passes with its manager. */
internal class ConsentInfo {
    var consentString: String? = null
    var gdprStatus = 0
    var ccpaStatus = 0
}
