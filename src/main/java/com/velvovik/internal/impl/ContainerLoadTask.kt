/*
 * Runs on the main thread to apply one banner change to an AdContainer. It can destroy old
 * content, then either report an error or request the next ad, or install newly loaded content and
 * call checkShown. detachCurrentAd posts it with an error, and onAgentLoaded posts it with newAd.
 */
package com.velvovik.internal.impl

import com.cleversolutions.ads.LoadError
import com.velvovik.internal.content.AdContent
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.sdk.base.Sdk
import app.tasks2.DispatchRunnable

internal class ContainerLoadTask(
    private val container: AdContainer,
    private val adToDestroy: AdContent? = null,
    private val error: LoadError? = null,
    private val loadNext: Boolean = false,
    private val newAd: AdContent? = null
) : Runnable {

    override fun run() {
        val banner = container

        // The destroyed content is hidden and unlinked from the container, and then code 7 is
        // dispatched for it on the executor.
        adToDestroy?.let {
            it.hideBanner(banner)
            it.managerHolder.reference = null
            Sdk.execute(DispatchRunnable(it, 7))
        }

        // The error path never installs newAd. It either requests the next ad or tells the
        // listener and stops here.
        if (error != null) {
            if (loadNext) {
                banner.requestNextAd()
            } else {
                banner.adListener?.onAdViewFailed(banner, error)
            }
            return
        }

        // Without newAd, the current ad is reinstalled. If there is none, the task returns and
        // loadInProgress stays unchanged.
        val readyAd = newAd ?: banner.currentAd ?: return

        banner.loadInProgress.set(false)
        val previousAd = banner.currentAd
        if (previousAd != null && previousAd != readyAd) {
            // When both contents share the same banner agent, the previous one is only cancelled,
            // because its view stays in use.
            if (previousAd.banner == readyAd.banner) {
                previousAd.cancel()
                previousAd.managerHolder.reference = null
            } else {
                previousAd.hideBanner(banner)
                previousAd.managerHolder.reference = null
                Sdk.execute(DispatchRunnable(previousAd, 7))
            }
        }
        banner.currentAd = readyAd
        banner.inLoadedState = false
        readyAd.state = readyAd.state and 2.inv()
        try {
            banner.adListener?.onAdViewLoaded(banner)
        } catch (e: Throwable) {
            ServiceHelper.logError(e, "BannerView On Banner ready: ", e)
        }

        banner.checkShown()
    }
}
