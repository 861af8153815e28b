/*
 * Base for consent flows that run one at a time through SdkServices.consent. Only the flow stored
 * as currentFlow may run or finish, so a replaced flow's later callbacks are ignored. run chooses
 * between requesting consent info and showing the form. getActivity supplies a usable activity or
 * ends with code 12, and finish either retries or hands the code to finishFlow.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.util.Log
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.base.Sdk

internal abstract class ConsentFlow : Runnable {

    private var activity: Activity? = null

    /**
     * Once true, run skips the request step and goes straight to showConsentForm.
     */
    var isSimpleFlow = false

    var allowRetry = true
    var forceTesting = false
    var debugGeography = 1

    var retryCount = 0
    var tag: String? = null

    /**
     * The cached activity is rechecked on every call, and an activity is cached only after it
     * passes all checks.
     */
    fun getActivity(): Activity? {
        var current = activity
        if (current == null) {
            current = SdkServices.contextService.currentActivity()
        }

        if (current == null) {
            Log.println(Log.ERROR, "CAS.AI", "Consent Flow: Activity is null")
            finish(12)
            return null
        }
        if (current.window == null) {
            Log.println(Log.ERROR, "CAS.AI", "Consent Flow: Activity with null windows is passed in.")
            finish(12)
            return null
        }
        if (current.isDestroyed) {
            Log.println(Log.ERROR, "CAS.AI", "Consent Flow: Activity is destroyed")
            finish(12)
            return null
        }
        // A visible fullscreen ad, detected by SDK content or by activity class, also makes the
        // activity unusable.
        if (FullScreenContent.current != null
            || current::class.java.name == "com.google.android.gms.ads.AdActivity"
        ) {
            Log.println(Log.WARN, "CAS.AI", "Consent Flow: Fullscreen Ad is visible")
            finish(12)
            return null
        }

        activity = current
        return current
    }

    open fun finish(code: Int) {
        val consent = SdkServices.consent
        if (consent.currentFlow != this) return
        when (code) {
            // With allowRetry, code 12 only drops the cached activity and keeps this flow current,
            // so a later run can try again.
            12 -> if (allowRetry) {
                activity = null
                return
            }
            // Code 11 reruns the flow after 1000 while retries remain. With retryCount 2 there are
            // two reruns, and a third 11 finishes the flow.
            11 -> if (retryCount > 0) {
                retryCount--
                Sdk.scheduler.schedule(1000, this)
                return
            }
        }
        consent.finishFlow(code)
        activity = null
    }

    fun switchToSimpleFlow() {
        val consent = SdkServices.consent
        if (consent.currentFlow != this) return
        // Called from a SimpleConsentFlow, this finishes with 10 instead of creating another one.
        if (this is SimpleConsentFlow) {
            consent.finishFlow(10)
            return
        }

        consent.flowState = 1
        if (SdkServices.debugMode) Log.println(
            Log.DEBUG, "CAS.AI", "Consent Flow: Create Simple GDPR platform"
        )

        val platform: ConsentFlow = SimpleConsentFlow()
        platform.activity = this.activity
        platform.tag = this.tag
        platform.allowRetry = allowRetry
        platform.forceTesting = forceTesting
        platform.debugGeography = debugGeography
        platform.retryCount = retryCount

        // Must become current before run, or the guard in run would return at once.
        consent.currentFlow = platform
        platform.run()
    }

    final override fun run() {
        if (SdkServices.consent.currentFlow != this) return

        if (isSimpleFlow) {
            showConsentForm()
        } else {
            requestConsent()
        }
    }

    abstract fun requestConsent()

    abstract fun showConsentForm()
}
