/*
 * Runs one of many deferred actions chosen by an integer kind, casting the stored target to the
 * type that kind expects, so each kind must be paired with a target of the matching type or the
 * cast throws ClassCastException. Most kinds hand the target to a method elsewhere. Three do their
 * work inline. Kind 1 recreates an activity, trying a reflected relaunch path on older API levels
 * first. Kind 13 measures how much of a view is unobstructed, reports visibility and first-shown
 * updates for each tracker and schedules a follow-up after 200 ms. Kind 14 resets and fails a
 * full-screen content that is still current.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.ContentLoadingProgressBar

import com.applovin.impl.e5
import com.applovin.impl.o9
import com.applovin.impl.p9
import com.applovin.impl.qr
import com.applovin.impl.rg
import com.applovin.impl.t9
import com.applovin.impl.u9
import com.inmobi.media.J2_2
import com.inmobi.media.ea
import com.inmobi.media.j1_2
import com.inmobi.media.w5_2
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.ru
import com.ironsource.ur
import com.ironsource.wi
import com.ironsource.zk
import com.kidoz.sdk.api.ui_views.html_view.HtmlViewWrapper
import com.revenuecat.purchases.CustomerInfoUpdateHandler
import com.revenuecat.purchases.google.BillingWrapper
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken

import comparators.MultiComparator
import compat.ActivityRecreator
import compat.CallbacksCleanupRunnable
import compat.CallbacksTokenRunnable
import helpers.Utils
import support.Modes

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections

/**
 * The unchecked suppression covers the casts of the target to lambdas and generic lists below,
 * which cannot be checked at run time; any kind without its own case, including 2, falls to the
 * else branch.
 */
@Suppress("UNCHECKED_CAST")
class CallbackRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as com.google.android.exoplayer2.ui.b_2).f(false)
            1 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so posting this for an activity that is
                // closing does nothing.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate() is used directly; below that the
                    // reflected path is attempted first.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the activity is relaunched through the reflected method instead of recreate()
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunch = ActivityRecreator.relaunchMethod
                        // The reflected path needs the relaunch method only on 26 and 27, but on
                        // every pre-28 level it needs at least one of the two stop methods to have
                        // been found; otherwise it goes straight to the plain recreate() at the
                        // end.
                        if ((!needsRelaunch || relaunch != null) &&
                            (ActivityRecreator.stopMethod != null || ActivityRecreator.legacyStopMethod != null)
                        ) {
                            try {
                                // A null token or null activity thread makes the code fall through
                                // to the plain recreate().
                                val token = ActivityRecreator.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRecreator.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = ActivityRecreator.LifecycleCheckCallbacks(activity)
                                        // The lifecycle callbacks are registered before the
                                        // relaunch so they are in place for lifecycle events it
                                        // fires, and they receive the token through a runnable
                                        // posted to the main handler.
                                        application.registerActivityLifecycleCallbacks(callbacks)

                                        val handler = ActivityRecreator.mainHandler
                                        // The token runnable and the cleanup runnable are both
                                        // posted to the same handler without delay, so the token
                                        // one runs first.
                                        handler.post(CallbacksTokenRunnable(callbacks, token))

                                        try {
                                            if (needsRelaunch) {
                                                // The ten arguments are passed positionally; their
                                                // count and types must match the reflected method or
                                                // invoke throws, which the outer catch turns into a
                                                // plain recreate().
                                                relaunch!!.invoke(
                                                    activityThread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            } else {
                                                // Below API 26 the same callback wrapping is kept,
                                                // but the relaunch itself is the ordinary
                                                // recreate().
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Posted in finally so the cleanup runnable is queued
                                            // even when the relaunch throws.
                                            handler.post(CallbacksCleanupRunnable(application, callbacks))
                                        }
                                        // Returning here skips the fallback recreate(), so a
                                        // successful reflected path relaunches the activity once.
                                        return
                                    }
                                }
                            } catch (th: Throwable) {
                            }
                        }
                        // Reached when the reflected path is unavailable, a field read returned
                        // null, or anything in the path threw, including after the callbacks were
                        // registered.
                        activity.recreate()
                    }
                }
            }
            3 -> (target as ContentLoadingProgressBar).visibility = View.GONE
            4 -> (target as com.applovin.exoplayer2.ui.d_2).a()
            5 -> e5.c(target as Context)
            6 -> o9.e(target as o9)
            7 -> p9.A(target as p9)
            8 -> qr.b(target as qr)
            9 -> rg.s(target as rg)
            10 -> com.applovin.impl.sdk.j_2.r(target as com.applovin.impl.sdk.j_2)
            11 -> t9.G(target as t9)
            12 -> u9.A(target as u9)
            13 -> {
                val model = target as com.velvovik.adapters.exchange.rendering.models.d_2
                // The view is read from the model on each run; when it is null, model.b() is
                // called instead and nothing is measured.
                val view = model.c.get() as View?
                if (view != null) {
                    val trackers =
                        model.d as ArrayList<com.velvovik.adapters.exchange.rendering.utils.helpers.g_2>
                    // Work is skipped when every tracker's state.c is already true and the model
                    // does not force an update; an empty tracker list counts as all done.
                    val allDone = trackers.all { it.b.c }
                    val forceUpdate = model.h
                    if (allDone && !forceUpdate) {
                        return
                    }
                    for (tracker in trackers) {
                        // model.i is cleared on each tracker pass and set to true further down
                        // when the follow-up is scheduled.
                        model.i = false
                        val exposure = tracker.c
                        exposure.a = WeakReference(view)
                        var result = com.velvovik.adapters.exchange.rendering.utils.exposure.a_2()
                        // The box starts as the view's full drawing rect in its own coordinates,
                        // and the obstruction list is emptied so nothing from a previous tracker
                        // or run is reused.
                        view.getDrawingRect(exposure.b)
                        val obstructions = exposure.c as ArrayList<Rect>
                        obstructions.clear()
                        var collapsed = false
                        // A hidden view, one without window focus or one with zero alpha keeps the
                        // default result, which is still reported.
                        if (view.isShown && view.hasWindowFocus() && view.alpha != 0.0f) {
                            val visitedParent = exposure.d(view.parent as ViewGroup?, view)
                            val visibleRect = Rect(exposure.b)
                            if (!visibleRect.isEmpty) {
                                // Cut every obstruction out of the visible box, then shrink the box to what is left
                                var remaining = ArrayList<Rect>()
                                var next = ArrayList<Rect>()
                                remaining.add(exposure.b)
                                val iterator = obstructions.iterator()
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        // After the last obstruction the leftover pieces are
                                        // merged into their bounding rectangle, with the first
                                        // piece reused as the accumulator.
                                        var union = Rect()
                                        for (index in 0 until remaining.size) {
                                            val part = remaining[index]
                                            if (index == 0) {
                                                union = part
                                            } else {
                                                union.union(part)
                                            }
                                        }
                                        // The obstructions are compacted only when the box
                                        // actually shrank: those missing the new box are dropped,
                                        // those sticking out are clipped to it, and those fully
                                        // inside are kept unchanged.
                                        if (visibleRect != union) {
                                            exposure.b = union
                                            val size = obstructions.size
                                            var removed = 0
                                            // Kept rects shift left by the number dropped so far
                                            // and the tail is trimmed afterwards; for [A, B, C]
                                            // where only B misses the box, C moves to index 1 and
                                            // the list ends as [A, C].
                                            for (index in 0 until size) {
                                                val obstruction = obstructions[index]
                                                val clipped = Rect(union)
                                                if (clipped.intersect(obstruction)) {
                                                    if (!union.contains(obstruction)) {
                                                        obstructions[index - removed] = clipped
                                                    } else if (removed > 0) {
                                                        obstructions[index - removed] = obstruction
                                                    }
                                                } else {
                                                    removed++
                                                }
                                            }
                                            if (removed > 0) {
                                                val start = size - removed
                                                obstructions.subList(start, removed + start).clear()
                                            }
                                        }
                                        // collapsed is set whether or not the box shrank, marking
                                        // that the subtraction ended with some visible area left.
                                        collapsed = true
                                        break
                                    }
                                    // Each obstruction is cut from every remaining piece, with the
                                    // leftovers written into next; the lists are then swapped so
                                    // the leftovers become the input for the following
                                    // obstruction.
                                    com.velvovik.adapters.exchange.rendering.utils.exposure.b_2.b(
                                        iterator.next(), remaining, next, 0
                                    )
                                    remaining.clear()
                                    // When nothing is left the view is fully covered: the box
                                    // becomes empty and collapsed stays false, so the area step is
                                    // skipped and the default result is reported.
                                    if (next.isEmpty()) {
                                        exposure.b = Rect()
                                        break
                                    }
                                    val swap = remaining
                                    remaining = next
                                    next = swap
                                }
                            }
                            com.velvovik.adapters.exchange.LogUtil.log(
                                2, "b",
                                "exposure: visitParent $visitedParent collapseBox $collapsed"
                            )
                            // Area is computed only when exposure.d returned true and the
                            // subtraction finished with visible area left.
                            if (visitedParent && collapsed) {
                                // Split the obstructions into non-overlapping rects so their areas can be summed
                                val coveredRects: ArrayList<Rect>
                                if (obstructions.isEmpty()) {
                                    coveredRects = ArrayList()
                                } else {
                                    // Each round sorts the pending rects with MultiComparator(3),
                                    // keeps the first, and has the helper write the others, in
                                    // mode 1, into rest, repeating until nothing is pending.
                                    var pending = ArrayList(obstructions)
                                    var rest = ArrayList<Rect>()
                                    coveredRects = ArrayList()
                                    val comparator = MultiComparator(3)
                                    while (pending.size > 0) {
                                        Collections.sort(pending, comparator)
                                        val first = pending[0]
                                        coveredRects.add(first)
                                        com.velvovik.adapters.exchange.rendering.utils.exposure.b_2.b(
                                            first, pending, rest, 1
                                        )
                                        // cleared ends up as a new empty list that becomes the
                                        // next output target.
                                        val cleared = ArrayList(pending)
                                        cleared.clear()
                                        pending = rest
                                        rest = cleared
                                    }
                                }
                                val width = view.width
                                val viewArea = (view.height * width).toFloat()
                                val boxWidth = exposure.b.width()
                                val boxArea = (exposure.b.height() * boxWidth).toFloat()
                                var coveredArea = 0.0f
                                for (part in coveredRects) {
                                    val partWidth = part.width()
                                    coveredArea += (part.height() * partWidth).toFloat()
                                }
                                val box = exposure.b
                                result = com.velvovik.adapters.exchange.rendering.utils.exposure.a_2(0)
                                // Fraction of the whole view left visible: a 100×200 view with a
                                // 100×100 box and 2000 px² covered gives (10000 − 2000) / 20000 =
                                // 0.4.
                                result.a = (boxArea - coveredArea) / viewArea
                                result.b = box
                                result.c = coveredRects
                            }
                        }
                        com.velvovik.adapters.exchange.LogUtil.log(2, tracker.a, result.toString())
                        val state = tracker.b
                        val areaMode = Modes.same(1, 1)
                        val threshold = state.b
                        val visible: Boolean
                        // When neither Modes check holds, the fraction is compared as a
                        // percentage, so 0.4 gives 40 and counts as visible only if state.b is at
                        // most 40; otherwise the on-screen size in dp is compared as an area
                        // against the same threshold.
                        if (!areaMode && !Modes.same(1, 6)) {
                            visible = result.a * 100.0f >= threshold
                        } else {
                            val globalRect = tracker.d
                            if (!view.isShown || !view.hasWindowFocus() || !view.getGlobalVisibleRect(globalRect)) {
                                visible = false
                            } else {
                                val parent = view.parent
                                // The view also needs a parent, a grandparent and a positive size;
                                // a 320×50 dp global rect gives 16000 and is visible when the
                                // threshold is 16000 or less.
                                if (parent == null || parent.parent == null || view.width <= 0 || view.height <= 0) {
                                    visible = false
                                } else {
                                    val widthDp = Utils.pxToDp(globalRect.width(), view.context)
                                    visible =
                                        (Utils.pxToDp(globalRect.height(), view.context) * widthDp).toLong() >= threshold
                                }
                            }
                        }
                        val newlyShown: Boolean
                        if (visible) {
                            // Long.MIN_VALUE means no visible period has been started; the first
                            // visible pass records the current uptime.
                            if (state.d == Long.MIN_VALUE) {
                                state.d = SystemClock.uptimeMillis()
                            }
                            // Once the view has been visible for at least state.a_6 ms, newlyShown
                            // is true on the first such pass only: with a_6 = 1000 and a start at
                            // 5000, a pass at 5800 reports false, one at 6000 reports true, and
                            // later passes report false because state.c stays true.
                            if (state.d != Long.MIN_VALUE && SystemClock.uptimeMillis() - state.d >= state.a_6) {
                                newlyShown = !state.c
                                state.c = true
                            } else {
                                newlyShown = false
                            }
                        } else {
                            newlyShown = false
                        }
                        val update = com.velvovik.adapters.exchange.rendering.models.internal.g_2(
                            result, visible, newlyShown
                        )
                        // Every tracker's update, visible or not, goes to the listener when one is
                        // set.
                        val listener = model.g
                        if (listener != null) {
                            listener.f(update)
                        }
                    }
                    val nowAllDone = trackers.all { it.b.c }
                    // A follow-up is scheduled while some tracker has yet to report its first
                    // showing or an update is forced, unless model.i is already true at this
                    // point.
                    if (nowAllDone && !forceUpdate || model.i) {
                        return
                    }
                    model.i = true
                    model.f.postDelayed(model.e, 200L)
                } else {
                    model.b()
                }
            }
            14 -> {
                val content = target as com.velvovik.internal.content.FullScreenContent
                // Acts only if this content is still the one held in the static current, and the
                // current listener is cleared before restarting.
                if (content == com.velvovik.internal.content.FullScreenContent.current) {
                    com.velvovik.internal.content.FullScreenContent.currentListener = null
                    Utils.log(6, content.controller.getName(), ": Restart launcher activity so impression failed")
                    // The show agent is read before reset(), so finish receives the value it held
                    // before the reset.
                    val agent = content.showAgent
                    content.reset()
                    content.reportFailure(0, null)
                    content.finish(agent)
                }
            }
            15 -> (target as com.velvovik.mediation.NetworkAdapter).runInitialization()
            16 -> J2_2.a(target as J2_2)
            17 -> com.inmobi.media.b_2.b(target as com.inmobi.media.b_2)
            18 -> ea.b(target as ea)
            19 -> j1_2.a(target as j1_2)
            20 -> w5_2.e(target as w5_2)
            21 -> com.ironsource.lifecycle.b_2.e(target as com.ironsource.lifecycle.b_2)
            22 -> ru.k(target as ru)
            23 -> ur.h(target as IronSourceError)
            24 -> wi.e(target as wi)
            25 -> zk.o(target as zk)
            26 -> HtmlViewWrapper.b(target as HtmlViewWrapper)
            27 -> CustomerInfoUpdateHandler.a(target as () -> Unit)
            28 -> BillingWrapper.e(target as (Any?) -> Unit)
            else -> CommonInitAwaitingGetHeaderBiddingToken.b(target as CommonInitAwaitingGetHeaderBiddingToken)
        }
    }
}
