/*
 * Binds one mediated banner to the container that shows it, and also serves as that banner's
 * refresh task. The constructor makes this object the banner's content and load listener, so
 * banner events arrive here. Each handler reads the container from managerHolder. run counts ticks
 * in refreshCount and asks the container for the next ad once the count reaches the container's
 * refresh interval. cancel and hideBanner stop the loop: they clear active and remove this task
 * from the handler given to setHandler.
 */
package com.velvovik.internal.content

import com.cleversolutions.ads.AdInterface
import com.cleversolutions.ads.AdType
import ads.RefreshableAd
import android.util.Log
import android.view.View
import com.velvovik.internal.impl.AdContainer
import com.velvovik.internal.impl.manager
import com.velvovik.internal.impl.refreshInterval
import com.velvovik.internal.impl.size
import com.velvovik.internal.impl.SdkCore
import com.velvovik.internal.mediation.MediationAgent
import com.velvovik.internal.mediation.WaterfallContext
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import com.velvovik.mediation.view
import com.velvovik.sdk.base.CancellableTask
import app.tasks.AdLogger
import util.ManagerHolder
import java.util.concurrent.atomic.AtomicBoolean

internal class AdContent(
    val banner: MediationBannerAd,
    controller: MediationAgent
) : ContentWrapper(controller, null),
    RefreshableAd, CancellableTask, WaterfallContext {

    var refreshHandler: SdkCore? = null

    /**
     * Incremented by run and read by hideBanner. It counts ticks since the last request for a new
     * ad, and only run resets it.
     */
    @Volatile
    var refreshCount: Int = 0

    val managerHolder = ManagerHolder<AdContainer>(null)
    val active = AtomicBoolean(false)

    init {
        banner.contentListener = this
        banner.loadListener = this
        listener = this
    }

    override fun isActive(): Boolean = active.get()

    override fun onAdLoaded(ad: AdInterface) {
        managerHolder.get()?.adListener
    }

    override fun onAdRefreshed(agent: MediationAdBase?) {
        // Only this object's own banner is handled. A refreshable banner is only logged. Any other
        // banner is handed back to the container through onAgentLoaded, and an exception there is
        // logged rather than thrown.
        if (agent == null || banner != agent) return
        if (banner.refreshable) {
            agent.log("The ad was refreshed outside of CAS control")
            return
        }
        agent.log("The ad refresh interval has been reset", true)
        runCatching {
            managerHolder.get()?.onAgentLoaded(agent, controller)
        }.onFailure {
            ServiceHelper.logException(it, "Banner refresh: ", it)
        }
    }

    override fun cancel() {
        // getAndSet makes cancel act once per activation. A second call finds active already false
        // and returns before touching the handler.
        if (!active.getAndSet(false)) return
        banner.log("Refresh loop canceled", true)
        refreshHandler?.removeCallbacks(this)
        refreshHandler = null
    }

    /**
     * Replaces the base bookkeeping. No state bit is set; the banner is only told its impression
     * completed, and a failure becomes a warning.
     */
    override fun setFinished() {
        runCatching {
            banner.impressionComplete()
        }.onFailure {
            banner.warning("Impression complete: $it")
        }
    }

    override fun onMessage(message: String) {
    }

    /** The banner loaded again by itself while shown. */
    override fun onLoaded(ad: MediationAdBase) = onAdRefreshed(ad)

    /** The shown banner failed to load its next ad. */
    override fun onFailed(ad: MediationAdBase) = onAdEnded(ad)

    override fun onAdEnded(agent: MediationAdBase) {
        if (banner != agent) return
        agent.log("The ad has ended, the next ad is loading")
        // Drops this object as load listener, so later load callbacks from the ended banner stop
        // arriving here.
        agent.loadListener = null

        val adView = managerHolder.get() ?: return
        adView.detachCurrentAd(1001, true)
    }

    override fun onAdClicked() {
        managerHolder.get()?.adListener
    }

    override fun onAdImpression(ad: AdInterface) {

    }

    fun hideBanner(container: AdContainer) {
        cancel()

        val bannerView = banner.view
        // The banner is paused only while its view is still visible, so a second hide does not
        // pause it again.
        if (bannerView != null && bannerView.visibility != View.GONE) {
            runCatching {
                banner.log("Hidden ads", true)
                banner.pause()
            }.onFailure {
                banner.warning("Exception on pause: $it")
            }
            bannerView.visibility = View.GONE
        }
        runCatching {
            container.removeAllViewsInLayout()
        }.onFailure {
            banner.warning("Remove all child: $it")
        }
        // Size 2 gets its next ad here instead of in run, which skips that size, and the count is
        // not incremented here. For example, with refreshInterval 3 and refreshCount already 3, an
        // unloaded container requests an ad on hide.
        if (banner.sizeId == 2
            && banner.refreshable
            && !container.inLoadedState
            && container.refreshInterval > 0 && container.refreshInterval <= refreshCount
        ) {
            if (SdkServices.debugMode) AdLogger.logDebug(
                Log.VERBOSE,
                "BannerView${container.size}",
                ": Try load new ad on hidden"
            )
            container.requestNextAd()
        }
    }

    override fun setHandler(handler: SdkCore?) {
        refreshHandler = handler
    }

    override fun run() {
        val container = managerHolder.get()
        if (container == null) {
            // getAndSet makes the lost-container path release the banner only once, even if run is
            // called again.
            if (!active.getAndSet(false)) return
            banner.log("Ad banner container lost")
            ServiceHelper.releaseAd(banner)
            return
        }
        // Ticks while the app is paused are not counted.
        if (SdkServices.isAppPaused()) return

        @Suppress("Deprecation")
        container.manager?.run {
            // A disabled banner manager ends the loop. The ad is detached with code 1002 and
            // active is cleared.
            if (!isEnabled(AdType.Banner)) {
                banner.log("Refresh ad job canceled: Banner manager is disabled")
                container.detachCurrentAd(1002, true)
                active.set(false)
                return
            }
        }
        if (banner.refreshPaused.get()) {
            return
        }
        // For example, with refreshInterval 3 the third counted run makes refreshCount 3. A
        // refreshable, not-loaded banner of any size but 2 then resets the count, clears active
        // and requests the next ad. An interval of 0 never triggers.
        refreshCount++

        if (banner.sizeId != 2
            && banner.refreshable
            && !container.inLoadedState
            && container.refreshInterval > 0 && container.refreshInterval <= refreshCount
        ) {
            active.set(false)
            refreshCount = 0
            container.requestNextAd()
        }

    }
}
