/*
 * Runs one attempt to present a full-screen ad and reacts to how that show ends. show first picks
 * the activity. It refuses while another content has been visible for less than TIMEOUT_VISIBLE.
 * It then tries, in order, a loaded ad from the controller, an integration ad, an interstitial in
 * place of a rewarded ad, and a LastPage ad; if none applies, it reports a failure reason. The
 * companion field current is shared by all instances: presentAd sets it, reset clears it, and
 * onAdStart and onShowFailed act only while this instance is current.
 */
package com.velvovik.internal.content

import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.velvovik.internal.integration.IntegrationAd
import com.velvovik.internal.integration.IntegrationClient
import com.velvovik.internal.lastpagead.LastPageAd
import com.velvovik.internal.mediation.MediationAgent
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.mediation.MediationAdBase
import com.velvovik.sdk.base.CancellableTask
import com.velvovik.sdk.base.EventBus
import com.velvovik.sdk.base.Sdk
import app.tasks.AdLogger
import com.velvovik.internal.impl.TestSettings
import java.util.concurrent.atomic.AtomicLong

internal class FullScreenContent(
    controller: MediationAgent,
    listener: AdCallback?
) : ContentWrapper(controller, listener) {

    val timeoutTask = EventBus<Any>()

    var lastShowTime = 0L
    /**
     * Passed to the show task and copied into any fallback or retry instance.
     */
    var attempts = 0

    var showAgent: MediationAdBase? = null

    @Suppress("Deprecation")
    fun show(activity: Activity?) {
        val currentManager = controller.manager ?: return
        val contextRef = controller.contextRef

        // A given activity is stored in contextRef, so a later show(null) retry reuses it. Without
        // one, the stored activity and then the current activity are tried before failing with
        // NoContext.
        val target = if (activity != null) {
            // Has ad context pushed to us via show()
            contextRef.set(activity)
            activity
        } else {
            (contextRef.get() as? Activity)
                ?: SdkServices.contextService.currentActivity()
                ?: run {
                    AdLogger.logDebug(
                        Log.ERROR,
                        controller.getName(),
                        ": Activity to present ads are lost"
                    )
                    reportFailure(0, "NoContext")
                    return
                }
        }

        val now = System.currentTimeMillis()
        lastShowTime = now

        current?.let {
            // Example: content shown at 1000 ms blocks a show at 9000 ms, because 1000 + 10000 >=
            // 9000. At 12000 ms the old content is reported failed with code 0, which skips the
            // debug log and the analytics event, and this show continues.
            if (it.lastShowTime + TIMEOUT_VISIBLE >= now) {
                reportFailure(2002, "Displayed:${it.showAgent?.network}")
                return
            }
            AdLogger.logFormatted(
                Log.ERROR,
                controller.getName(),
                "Visible ads skipped after timeout: ${now - it.lastShowTime}"
            )
            it.reportFailure(0, null)
        }

        if (SdkServices.isAppPaused()) {
            reportFailure(2003, "AppPaused")
            return
        }

        val ad = controller.getAdToPresent()
        if (ad != null) {
            presentAd(ad, target)
            return
        }

        if (SdkServices.isIntegrationMode()) {
            val integrationClient = IntegrationClient(
                target.applicationContext, currentManager
            )
            presentAd(
                IntegrationAd(
                    integrationClient,
                    controller.waterfall,
                    AdLogger.createLastPageSpec()
                ),
                target
            )
            return
        }

        val waterfall = controller.waterfall

        // Rewarded impressions fall back to an interstitial
        if (controller.adType == AdType.Rewarded) {
            if (SdkServices.debugMode) AdLogger.logDebug(
                Log.DEBUG,
                controller.getName(),
                ": Ad not ready. But impression redirected to Interstitial Ad"
            )
            // The new instance takes the same listener and attempts and uses the same activity.
            // This instance returns without reporting or finishing.
            FullScreenContent(
                currentManager.interstitialManager,
                listener
            ).apply {
                attempts = this@FullScreenContent.attempts
                show(target)
            }
            return
        }

        currentManager.requestSender?.let {
            presentAd(LastPageAd(it, waterfall, AdLogger.createLastPageSpec()), target)
            return
        }

        // reset clears the shared current and cancels currentListener, whichever instance is
        // current.
        reset()

        if (!SdkServices.networkManager.isOnline) {
            reportFailure(2, "NoNet")
        } else {
            val meta = waterfall.units
            val biddingManager = controller.biddingManager
            // The reason is picked in order. No waterfall or bidding units gives NoConfig. An
            // unfinished waterfall, a pending bid request or an active bidding timeout gives
            // Loading. Anything else gives NoFill.
            if (meta.size == 0 && biddingManager.units.size == 0) {
                reportFailure(6, "NoConfig")
            } else if (waterfall.unitIndex < meta.size
                || biddingManager.bidRequest != null
                || biddingManager.timeout.isActive()
            ) {
                reportFailure(1001, "Loading")
            } else {
                reportFailure(1001, "NoFill")
            }
        }
        finish(null)
    }

    fun presentAd(ad: MediationAdBase, activity: Activity) {
        // When TestSettings.getMode() is 5, the controller state is set to 3, and finish later
        // skips reloading.
        if (TestSettings.getMode() == 5) {
            controller.state = 3
        }

        // current must be set before the show task starts, because onAdStart and onShowFailed
        // ignore content that is not current.
        current = this
        showAgent = ad
        sendAnalytics("TryShow", ad)
        ad.log("Try show", true)
        ad.statusCode = 0

        ad.contentListener = this
        Sdk.core.onRunTaskAsync(
            attempts,
            ShowTask(18, ad, activity)
        )
    }

    override fun onAdStart(agent: MediationAdBase) {
        // Only the current content handles the close. reset then clears current, so repeated calls
        // do nothing.
        if (equals(current)) {
            SdkServices.returnToApp?.run {
                suspendUntil = System.currentTimeMillis() + 10000L
            }

            val controller = controller
            if (controller.adType == AdType.Interstitial) {
                lastShownTime.set(System.currentTimeMillis())
            }
            reset()
            // Interstitials always get completed callback 1, and other types get it only when
            // setFinished set bit 4 first. Closed callback 2 always follows.
            if (state and 4 == 4 || controller.adType == AdType.Interstitial) {
                agent.log("Completed")
                CallbackTask(listener).schedule(1, Unit)
            }
            agent.log("Closed")
            sendAnalytics("Closed", agent)
            CallbackTask(listener).schedule(2, Unit)
            finish(agent)
        }
    }

    @Suppress("Deprecation")
    override fun onShowFailed(agent: MediationAdBase, error: Throwable) {
        state = 3
        if (equals(current)) {
            agent.warning("Show failed: $error")

            agent.setErrorDelay(error.message.toString(), 30, -1)

            reset()

            sendAnalytics("Fail:$error", agent)
            // Only Exception errors are forwarded to controller.onAdFailed. Other Throwables are
            // only logged and sent to analytics.
            if (error is Exception)
                controller.onAdFailed(agent, error)

            finish(agent)
            // After finishing, a fresh instance retries with show(null), which takes the activity
            // from contextRef or the current activity.
            FullScreenContent(controller, listener).apply {
                attempts = this@FullScreenContent.attempts
                show(null)
            }
        }
    }

    fun reportFailure(error: Int, message: String?) {
        val nameError = ServiceHelper.errorName(error)
        if (error != 0 && SdkServices.debugMode) {
            AdLogger.logFormatted(
                Log.DEBUG,
                controller.getName(),
                "Show Failed: $nameError"
            )
        }
        // The listener gets callback 3 with the error name for every code, including 0.
        CallbackTask(listener).schedule(3, nameError)

        // A null message sends no analytics event. Otherwise the event also needs bit 0x10 in
        // flags.
        if (message != null) {
            with(SdkServices.analytics) {
                val adType = controller.adType.name

                if (flags and 0x10 == 0x10) {
                    sendEvent(Bundle().apply {
                        putString("ad", adType)
                        putString("action", "ShowSkipped")
                        putString("msg", message)
                    }, "CAS_Fail")
                }
            }
        }
    }

    fun reset() {
        current = null
        showAgent = null
        currentListener?.cancel()
        currentListener = null
        ServiceHelper.clearEvents(timeoutTask)
    }

    fun finish(agent: MediationAdBase?) {
        if (agent != null) {
            ServiceHelper.releaseAd(agent)
            agent.manager?.onAgentFinished(agent)
        }
        if (TestSettings.getMode() != 5) {
            // State 4 is kept; any other state is set to 0 before requestAds.
            if (controller.state != 4) {
                controller.state = 0
            }
            controller.requestAds()
        }
    }

    companion object {
        private const val TIMEOUT_VISIBLE = 10000L

        /**
         * Shared by all instances, so at most one full-screen content is tracked as showing.
         */
        var current: FullScreenContent? = null
        var currentListener: CancellableTask? = null
        val lastShownTime = AtomicLong(0L)

        /** Milliseconds until the next interstitial may be shown. */
        fun getInterstitialDelay(): Int = AdLogger.getRetryDelay()
    }
}
