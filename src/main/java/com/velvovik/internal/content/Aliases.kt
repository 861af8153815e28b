package com.velvovik.internal.content

import com.velvovik.internal.impl.AdContainer
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import util.ManagerHolder

/** Other names the units and views use for the content classes and their members. */

internal fun CallbackTask.dispatch(type: Int, arg: Any) = schedule(type, arg)

internal var ContentWrapper.eventFlags: Int
    get() = state
    set(value) {
        state = value
    }

internal var ContentWrapper.flags: Int
    get() = state
    set(value) {
        state = value
    }

internal val ContentWrapper.callback
    get() = listener

internal fun ContentWrapper.onAdRevenuePaid(agent: MediationAdBase, info: AdInfo2) = recordImpression(agent, info)

internal fun ContentWrapper.trackEvent(action: String, agent: MediationAdBase) = sendAnalytics(action, agent)

internal fun ContentWrapper.logEvent(action: String, agent: MediationAdBase) = sendAnalytics(action, agent)

internal fun ContentWrapper.onAdShown(agent: MediationAdBase) = onShown(agent)

internal fun ContentWrapper.onAgentShown(agent: MediationAdBase) = onShown(agent)

internal fun ContentWrapper.onAdCompleted() = setFinished()

internal fun ContentWrapper.onAdFailed(agent: MediationAdBase, error: Throwable) = onShowFailed(agent, error)

internal fun ContentWrapper.onActionFailed(agent: MediationAdBase, error: Throwable) = onShowFailed(agent, error)

internal fun ContentWrapper.onAction(agent: MediationAdBase) = onAdStart(agent)

internal val AdContent.adRef: ManagerHolder<AdContainer>
    get() = managerHolder

internal val AdContent.controller2: MediationBannerAd
    get() = banner

/** Stops the refresh loop and releases the banner. */
internal fun AdContent.release() {
    cancel()
    ServiceHelper.releaseAd(banner)
}
