/*
 * Runs one of many deferred actions chosen by an integer kind, casting the stored target to the
 * type each kind expects; a mismatched target throws ClassCastException. Most kinds forward the
 * target to a method elsewhere. A few act inline: sending a collected event, updating loading
 * periods that are not yet released, timing out a creative load, revealing a close control,
 * starting service setup, and handing a context to a background thread.
 */
package app.callbacks

import android.app.Application
import android.content.Context
import android.net.Network
import android.view.View

import com.applovin.adview.AppLovinFullscreenActivity
import com.inmobi.media.I6_2
import com.inmobi.media.O0_2
import com.inmobi.media.S2_2
import com.inmobi.media.c7_2
import com.inmobi.media.f1_2
import com.inmobi.media.rc
import com.inmobi.media.y1_2
import com.inmobi.media.ya
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.ironsource.fd
import com.ironsource.iq
import com.ironsource.m6_2
import com.ironsource.xl
import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ironsourceads.banner.BannerAdLoader
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.vungle.ads.r_2

import events.EventCollector
import events.EventTask
import logging.ErrorLog
import media.MediaLoadingPeriod
import playback.PlaybackLoadingPeriod
import support.ContextRunnable

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import tv.superawesome.sdk.publisher.managed.SAManagedAdActivity

class DeferredRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as com.google.android.exoplayer2.ui.c_2).c()
            1 -> {
                val collector = target as EventCollector
                val info = collector.createEventInfo()
                // The same info object is passed both as the event info and into the EventTask,
                // and the listeners are released only after the event is sent.
                collector.sendEvent(info, 1028, EventTask(info, 3))
                collector.listeners.release()
            }
            2 -> {
                val period = target as MediaLoadingPeriod
                // A released period is skipped, so a callback posted before release does not reach
                // it afterwards.
                if (!period.released) {
                    val callback = period.callback
                    callback.onUpdate(period)
                }
            }
            3 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            4 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            5 -> com.applovin.impl.sdk.j_2.p(target as com.applovin.impl.sdk.j_2)
            6 -> com.applovin.impl.sdk.network.b_2.e(target as com.applovin.impl.sdk.network.b_2)
            7 -> {
                val loader = target as com.velvovik.adapters.exchange.rendering.loading.a_2
                // When the state value is already 3 the timeout is ignored; otherwise the state is
                // set to 4 before the error is passed on, so anything reacting to the error sees
                // the new state.
                if (loader.g != 3) {
                    loader.g = 4
                    val error = com.velvovik.adapters.exchange.api.exceptions.ExchangeException(
                        "SDK internal error",
                        "Creative factory Timeout"
                    )
                    loader.d.a(error)
                }
            }
            8 -> {
                val closeTask = target as com.velvovik.adapters.exchange.rendering.views.interstitial.c_2
                try {
                    val controller = closeTask.b
                    // If controller.w is set, view k is shown; otherwise view l is shown when
                    // present, and when it is absent s is set to 0. Any exception is logged
                    // instead of thrown.
                    if (controller.w) {
                        controller.k.visibility = View.VISIBLE
                    } else {
                        val closeView = controller.l
                        if (closeView != null) {
                            closeView.visibility = View.VISIBLE
                        } else {
                            controller.s = 0
                        }
                    }
                } catch (e: Exception) {
                    ErrorLog.report(e, StringBuilder("Failed to render custom close icon: "), "b")
                }
            }
            9 -> {
                val application = target as Application
                val services = com.velvovik.internal.services.SdkServices
                // Runs the service setup only while bit 1 of initState is clear.
                if ((services.initState and 1) != 1) {
                    services.initialize(application)
                }
            }
            10 -> I6_2.a(target as I6_2)
            11 -> O0_2.a(target as O0_2)
            12 -> S2_2.b(target as Network)
            13 -> c7_2.e(target as c7_2)
            14 -> f1_2.b(target as com.inmobi.media.k_2)
            15 -> rc.b(target as rc)
            16 -> y1_2.g(target as y1_2)
            17 -> ya.b(target as ya)
            18 -> InMobiUnifiedIdService.a(target as InMobiUserDataModel)
            19 -> fd.I(target as fd)
            20 -> iq.f(target as iq)
            21 -> m6_2.f(target as m6_2)
            22 -> DiagnosticsTracker.a(target as () -> Unit)
            23 -> LoadOperationState.a(target as LoadOperationState)
            24 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            25 -> r_2.a.g(target as r_2)
            26 -> {
                val activity = target as SAManagedAdActivity
                val listener = activity.b
                if (listener != null) {
                    // The listener, when set, is notified with adEmpty before activity.f() runs.
                    listener.f(activity.h(), tv.superawesome.sdk.publisher.i_2.adEmpty)
                }
                activity.f()
            }
            // Each run builds a new executor with no core threads and a zero keep-alive, so its
            // single worker thread ends once the queue is empty.
            27 -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                .execute(ContextRunnable(target as Context, 0))
            28 -> BannerAdLoader.b(target as xl)
            else -> {
                // Every kind above 28 lands here, so the target must then be a
                // PlaybackLoadingPeriod; it is handled the same way as kind 2.
                val period = target as PlaybackLoadingPeriod
                if (!period.released) {
                    val callback = period.callback
                    callback.onUpdate(period)
                }
            }
        }
    }
}
