/*
 * Collects manager settings through chained calls, each with* method storing one value and
 * returning the same builder. build passes the builder itself to AdsManager, which reads the
 * internal fields. withConsentFlow stores nothing on the builder; it sets the pending request on
 * the shared consent manager, so the last call across all builders wins.
 */
package com.velvovik.internal.impl

import android.app.Application
import android.content.Context
import app.callbacks.DeferredRunnable
import com.velvovik.sdk.base.Sdk
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.EventListener
import com.cleversolutions.ads.MediationManager
import com.velvovik.internal.consent.ConsentInfo
import com.velvovik.internal.services.SdkServices

/** Settings of one manager, collected by `CAS.buildManager()` and handed to [AdsManager]. */
class ManagerBuilder internal constructor() {
    internal var managerId = ""
    internal var adTypes = 0
    internal var initListener: EventListener? = null
    internal val metaData = HashMap<String, String>()
    internal var consentInfo: ConsentInfo? = null
    internal var startupSettings: Context? = null

    fun withCasId(casId: String): ManagerBuilder {
        managerId = casId
        return this
    }

    fun withAdTypes(vararg types: AdType): ManagerBuilder {
        // Each type is ORed in as a flag, so repeats change nothing and no types gives 0. A second
        // call replaces the flags rather than adding to them.
        adTypes = types.fold(0) { flags, type -> flags or type.toFlag() }
        return this
    }

    fun withConsentFlow(flow: ConsentFlow): ManagerBuilder {
        SdkServices.consent.pendingRequest = flow
        return this
    }

    fun withCompletionListener(listener: EventListener): ManagerBuilder {
        initListener = listener
        return this
    }

    fun build(context: Context): MediationManager {
        // The application context must be an Application, or the cast throws. The kind-9 task is
        // posted before the manager is created.
        Sdk.post(DeferredRunnable(context.applicationContext as Application, 9))
        // The context kept here is the one passed in, not its application context.
        startupSettings = context
        return AdsManager(this)
    }
}
