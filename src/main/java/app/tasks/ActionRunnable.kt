/*
 * Packs many unrelated one-shot actions into one Runnable. The constructor only stores an untyped
 * target and an integer kind. run() then casts the target to the type that kind expects and makes
 * a single call on it. No state is kept between kinds or after run(), so the same class can be
 * posted to any executor or handler. A target of the wrong type for its kind fails with
 * ClassCastException when run() executes, not when the task is built.
 */
package app.tasks

import com.chartboost.sdk.impl.sb
import com.inmobi.media.Ca
import com.inmobi.media.c7_2
import com.inmobi.media.f1_2
import com.inmobi.media.q1_2
import com.inmobi.media.y1_2
import com.ironsource.an
import com.ironsource.cl
import com.ironsource.fd
import com.ironsource.u5_2
import com.ironsource.zk
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import content.ContentTask
import dispatch.LoadRunnable
import kotlinx.coroutines.Job
import loading.LoadRequest
import logging.LogHelper
import media.MediaPlayback
import render.RenderController
import tracking.Tracker
import tv.superawesome.sdk.publisher.managed.SAManagedAdActivity

// Runs one of several small tasks on the target, selected by kind.
class ActionRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 0 accepts a null target, which makes it a no-op. Otherwise the job is cancelled
            // with no specific cause.
            0 -> { (target as Job?)?.cancel(null) }
            1 -> { (target as com.google.android.exoplayer2.ui.c_2).j() }
            2 -> { (target as MediaPlayback).refresh() }
            3 -> {
                val request = target as LoadRequest
                // Kind 3 does not load here. It hands a new LoadRunnable, built from the request
                // and the argument 2, to the request's own executor, so the work runs wherever
                // that executor runs it.
                request.executor.execute(LoadRunnable(request, 2))
            }
            4 -> { ContentTask.process(target as ContentTask) }
            5 -> {
                val mid = target as com.velvovik.adapters.exchange.rendering.mraid.methods.k_2
                val root = mid.a
                try {
                    val manager = com.velvovik.adapters.exchange.rendering.sdk.c_2.a_2.a.a
                    // Without WRITE_EXTERNAL_STORAGE, root.b is called with store_picture. With
                    // it, mid.b goes to manager.A. An exception inside the try is turned into a
                    // root.b failure call plus a log entry, so kind 5 throws only if its cast
                    // fails.
                    if (!manager.y("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        root.b("store_picture", "storePicture")
                    } else {
                        manager.A(mid.b)
                    }
                } catch (e: Exception) {
                    root.b("Failed to store picture", "storePicture")
                    LogHelper.logError(e, StringBuilder("Failed to store picture: "), "k")
                }
            }
            6 -> {
                val view = target as com.velvovik.adapters.exchange.rendering.views.webview.mraid.b_2
                com.velvovik.adapters.exchange.LogUtil.log(3, "b", "MRAID OnReadyExpanded Fired")
                val controller = view.d
                // The order is fixed. "expanded" goes to controller.f and into controller.d.d
                // before controller.e receives the onReadyExpanded script, so the state is
                // recorded before the script is passed on.
                controller.f("expanded")
                controller.d.d = "expanded"
                controller.e("mraid.onReadyExpanded();")
            }
            // Kinds 7 to 23 each forward the cast target to one static call. For kind 9 the target
            // is a String, not an instance.
            7 -> Ca.a(target as Ca)
            8 -> c7_2.b(target as c7_2)
            9 -> f1_2.b(target as String)
            10 -> q1_2.a(target as q1_2)
            11 -> y1_2.d(target as y1_2)
            12 -> an.Q(target as an)
            13 -> cl.q(target as cl)
            14 -> fd.M(target as fd)
            15 -> u5_2.N(target as u5_2)
            16 -> com.ironsource.y_2.h(target as com.ironsource.y_2)
            17 -> zk.h(target as zk)
            18 -> LoadModuleDecoratorTimeout.a(target as LoadOperationState)
            19 -> com.vungle.ads.I_2.b.d(target as com.vungle.ads.I_2)
            20 -> com.vungle.ads.internal.b_2.a.c(target as com.vungle.ads.internal.b_2)
            21 -> com.vungle.ads.internal.presenter.d_2.a(target as com.vungle.ads.internal.presenter.d_2)
            22 -> sb.a(target as sb)
            23 -> (target as SAManagedAdActivity).f()
            // Every kind above 24, and any negative kind, falls through to the branch below and is
            // treated as a Tracker to flush.
            24 -> (target as RenderController.Callback).onComplete()
            else -> (target as Tracker).flush()
        }
    }
}
