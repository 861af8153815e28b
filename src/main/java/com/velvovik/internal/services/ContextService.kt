package com.velvovik.internal.services

import com.cleversolutions.ads.AdCallback
import com.velvovik.internal.impl.AdsManager
import util.ManagerHolder
import java.lang.ref.WeakReference

/** The Return to App ad of one manager: its callback, whether to skip the next one, and a pause. */
internal class ContextService(manager: AdsManager, val callback: AdCallback) {
    /**
     * Held weakly, so this service does not keep a released manager alive.
     */
    val managerRef = ManagerHolder<AdsManager>(WeakReference(manager))
    @Volatile
    var skipNext = false
    @Volatile
    var suspendUntil = 0L
}
