/*
 * Stores a target, payload, extra and selector and, when run, performs the action the selector
 * picks, so one Runnable class can be posted for many callbacks. Branches cast their arguments on
 * each run, so a wrong type fails with ClassCastException only then. Branches 2 and 10 are
 * visibility checks that run again on a handler: branch 2 reposts its task every 1000 ms, and
 * branch 10 reposts until it has seen two visible ticks. Selectors above 10 run the final branch.
 */
package app.dispatch

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup

import com.applovin.impl.fc
import com.applovin.impl.jb
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.ironsource.fb
import com.ironsource.ir
import com.ironsource.mr
import com.ironsource.nr
import com.ironsource.`ql$a` as ql_a
import com.ironsource.ur
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.unity3d.mediation.LevelPlayInitListener
import com.vungle.ads.internal.load.d_2.a as d_2_a
import com.yandex.mobile.ads.impl.fi
import com.yandex.mobile.ads.impl.i22
import com.yandex.mobile.ads.impl.mw0
import com.yandex.mobile.ads.impl.s6_2

import adload.AdLoadCallback
import callbacks.ResultCallback
import mediasource.LoadData
import mediasource.PlaybackSource
import mediasource.SourceEventListener
import viewability.VisibilityTracker
import visibility.ViewDetector

import java.lang.ref.WeakReference

/** Runs the action chosen by [selector] with the three stored arguments. */
class DispatchRunnableTwo(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val selector: Int
) : Runnable {

    override fun run() {
        @Suppress("UNCHECKED_CAST")
        when (selector) {
            // Relays a DRM error for the window index and period id held in the pair, with extra
            // as the exception.
            0 -> { val bridge = target as MediaSourceRegistry.EventForwarder; val args = payload as Pair<Int, PlaybackSource.PeriodId>; bridge.outer.eventListener.onDrmError((args.first), args.second, extra as Exception) }
            // Window index and period id come from the dispatcher; the listener is the payload and
            // the load data is extra.
            1 -> { val dispatcher = target as SourceEventListener.Dispatcher; (payload as SourceEventListener).onMediaLoadData(dispatcher.windowIndex, dispatcher.periodId, extra as LoadData) }
            2 -> {
                val tracker = target as VisibilityTracker
                val ad = payload as ViewGroup
                // A view counts only when it is shown and on screen; any miss resets ticks to 0,
                // so visible checks must be unbroken.
                if (ad.isShown && VisibilityTracker.isOnScreen(ad)) {
                    // With a threshold of 1 the callback fires on every visible check, not only
                    // the first one.
                    tracker.ticks++
                    if (tracker.ticks >= 1) { (extra as CallbackRelay).onVisibilityChanged(true) }
                } else { tracker.ticks = 0 }
                // The check is reposted after every run, visible or not, so it keeps polling until
                // checkTask is removed from the handler.
                tracker.handler.postDelayed(tracker.checkTask, 1_000L)
            }
            3 -> { fc.I(target as AppLovinAdRewardListener, payload as AppLovinAd, extra as Map<String, String>) }
            4 -> { jb.c(target as jb, payload as com.applovin.impl.sdk.ad.b_2, extra as Runnable) }
            5 -> { ql_a.b(target as LevelPlayInitListener, payload as fb, extra as ir) }
            6 -> { ur.f(target as Context, payload as nr, extra as mr) }
            7 -> { d_2_a.a(target as com.vungle.ads.internal.load.d_2, payload as Throwable, extra as AdLoadCallback) }
            8 -> { fi.c(target as fi, payload as s6_2, extra as i22) }
            9 -> { mw0.c(target as mw0, payload as String, extra as Throwable) }
            10 -> {
                // Counts visible ticks once per second and fires the callback after the second one.
                val ref = target as WeakReference<*>
                val detector = payload as ViewDetector
                val callback = extra as Function0<*>
                // If the view has been collected, nothing is done and nothing is reposted, so
                // polling stops quietly.
                val view = ref.get() as View?
                if (view != null) {
                    // A view is visible when it is shown and its global visible rect overlaps the
                    // full screen rect; intersect returns false when they do not overlap.
                    val visible = view.isShown && run {
                        val rect = Rect(); view.getGlobalVisibleRect(rect)
                        rect.intersect(Rect(0, 0, Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels))
                    }
                    // Hidden checks do not reset the count, so the visible ticks need not be
                    // consecutive: visible, hidden, visible completes on the third run.
                    if (visible) { Log.d("ViewDetector", "isViewVisible true"); detector.tickCount++ } else { Log.d("ViewDetector", "isViewVisible false") }
                    // At two visible ticks the callback runs and the pending task is removed and
                    // cleared, which stops polling; otherwise the task is posted again after 1000
                    // ms, but only while detector.task is non-null.
                    if (detector.tickCount >= 2) {
                        Log.d("ViewDetector", "completed"); callback()
                        (detector.task as DispatchRunnableTwo?)?.let { runnable -> (detector.handler as Handler).removeCallbacks(runnable); detector.task = null }
                    } else {
                        Log.d("ViewDetector", "Tick: ${detector.tickCount}")
                        (detector.task as DispatchRunnableTwo?)?.let { runnable -> (detector.handler as Handler).postDelayed(runnable, 1_000L) }
                    }
                }
            }
            else -> { GoogleDeviceIdentifiersFetcher.a(target as GoogleDeviceIdentifiersFetcher, payload as Application, extra as ResultCallback) }
        }
    }
}
