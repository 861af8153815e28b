package com.velvovik.adapters

import android.app.Activity
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.CASBannerView
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.impl.AdsManager
import com.velvovik.internal.impl.RecordingCallback
import com.velvovik.internal.impl.waitUntil
import java.util.concurrent.atomic.AtomicBoolean

/** Builds a manager for all three formats as the app does and waits until it is initialized. */
internal fun buildAllFormats(activity: Activity, id: String): AdsManager {
    // The manager's configuration comes from the local stub server, so the server must be running
    // before the build.
    stubserver.LocalServer.ensureStarted()
    val done = AtomicBoolean()
    val manager = CAS.buildManager()
        .withCasId(id)
        .withAdTypes(AdType.Banner, AdType.Interstitial, AdType.Rewarded)
        .withConsentFlow(ConsentFlow().withPrivacyPolicy("https://example.org/privacy"))
        .withCompletionListener { done.set(true) }
        .build(activity)
    // build returns before initialization ends; the completion listener is the only signal used
    // here that the manager is ready.
    waitUntil { done.get() }
    return manager as AdsManager
}

/**
 * Shows the manager's loaded ad of a full-screen format and waits for its impression; an activity
 * the ad starts is launched (the last one is in [started]).
 */
internal fun showFullScreen(activity: Activity, manager: AdsManager, rewarded: Boolean): Pair<FullScreenContent, RecordingCallback> {
    val agent = if (rewarded) manager.rewardedManager else manager.interstitialManager
    // Waits for state 1, the loaded state, before the show.
    waitUntil { agent.state == 1 }
    // The shown content and the last show time are static and outlive each test; both are cleared
    // so an earlier test's show cannot hold this one back.
    FullScreenContent.current = null
    FullScreenContent.lastShownTime.set(0)
    val callback = RecordingCallback()
    val content = FullScreenContent(agent, callback)
    content.show(activity)
    waitUntil {
        // Robolectric records started activities without running them; the intent is built into a
        // real activity here so the ad's screen runs and reports its impression.
        org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.let {
            @Suppress("UNCHECKED_CAST")
            started = org.robolectric.Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
        }
        callback.impressions.isNotEmpty()
    }
    return Pair(content, callback)
}

/**
 * Set by showFullScreen to the last activity an ad started; it keeps its value across calls and
 * tests until replaced.
 */
internal var started: Activity? = null

/** Shows a banner view of the manager and waits until it holds an ad view. */
internal fun showBanner(activity: Activity, manager: AdsManager): CASBannerView {
    val banner = CASBannerView(activity, manager)
    banner.setSize(com.cleversolutions.ads.AdSize.BANNER)
    banner.setAutoloadEnabled(true)
    activity.setContentView(banner)
    // One child means the ad view is in place.
    waitUntil { banner.childCount == 1 }
    return banner
}
