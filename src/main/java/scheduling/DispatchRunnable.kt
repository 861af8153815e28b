/*
 * Packs a deferred call into one Runnable: kind picks the branch, target is the receiver and
 * argument the single input. Each is cast to the type its branch expects, so a mismatched pair
 * throws ClassCastException only when run. Kind 0 is the timeout posted by DelayedTokenScheduler,
 * and kinds 1 and 2 act on session and message objects. Kinds 3 to 22 forward to static helpers,
 * and any other kind runs a command and then a QueueExecutor step.
 */
package scheduling

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.webkit.WebView
import androidx.media3.common.c_2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.D1_2
import com.inmobi.media.E0_2
import com.inmobi.media.m6_2
import com.inmobi.media.q1_2
import com.inmobi.media.v3_2
import com.inmobi.media.ya
import com.ironsource.cl
import com.ironsource.ir
import com.ironsource.kq
import com.ironsource.kv
import com.ironsource.mj
import com.ironsource.mr
import com.ironsource.nu
import com.ironsource.u5_2
import com.ironsource.ur
import com.ironsource.zk
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.vungle.ads.I_2
import com.vungle.ads.g0_2
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.impl.bg
import com.yandex.mobile.ads.impl.d21
import com.yandex.mobile.ads.impl.fi
import com.yandex.mobile.ads.impl.fw
import com.yandex.mobile.ads.impl.i22
import com.yandex.mobile.ads.impl.lk0
import com.yandex.mobile.ads.impl.p3_2
import com.yandex.mobile.ads.impl.ri0
import com.yandex.mobile.ads.impl.vm1
import com.yandex.mobile.ads.impl.wv1
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import executors.QueueExecutor
import java.util.HashSet
import messaging.MessageTask
import sessions.SessionManager
import androidx.media3.common.util.Util
import work.Token

class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            // The reason code 3 is passed unchanged to processor.stop for the token.
            0 -> (target as DelayedTokenScheduler).processor.stop(argument as Token, 3)
            1 -> {
                val reference = target as SessionManager.Reference
                val manager = reference.manager
                // A session is acquired only while the manager's activeCount is nonzero and the
                // reference is not released; otherwise the run does nothing.
                if (manager.activeCount != 0 && !reference.released) {
                    // The !! throws if the manager has no looper, even when activeCount is
                    // nonzero.
                    val looper = manager.looper!!
                    // The session is stored on the reference before the reference is added to
                    // manager.references.
                    reference.session = manager.acquire(looper, reference.dispatcher, argument as c_2, false)
                    manager.references.add(reference)
                }
            }
            2 -> {
                val task = target as MessageTask
                Util.SDK_INT
                // argument must be a String, and it goes to the receiver reached through
                // task.client.owner.
                task.client.owner.receiver.accept(argument as String)
            }
            // Kinds 3 to 22 each make one static call with target and argument cast to the
            // helper's types, and do nothing else.
            3 -> com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, argument as WebView)
            4 -> D1_2.z(target as D1_2, argument as AdMetaInfo)
            5 -> E0_2.c(target as E0_2, argument as ya)
            6 -> m6_2.a(target as m6_2, argument as Context)
            7 -> q1_2.a(target as q1_2, argument as AdMetaInfo)
            // Here target is a Map rather than a v3_2 instance, as in kind 19 where it is a
            // HashSet.
            8 -> v3_2.a(target as Map<*, *>, argument as Context)
            9 -> cl.k(target as cl, argument as LevelPlayReward)
            10 -> kq.c(target as kq, argument as mj)
            11 -> nu.c(target as nu, argument as String)
            12 -> u5_2.K(target as u5_2, argument as kv)
            13 -> {
                val payload = argument as ir
                // Kinds 13 and 15 call through the nested ur.a and I_2.b objects, passing target
                // as an argument.
                ur.a.b(target as mr, payload)
            }
            14 -> zk.g(target as zk, argument as LevelPlayAdInfo)
            15 -> {
                val payload = argument as g0_2
                I_2.b.c(target as I_2, payload)
            }
            16 -> bg.a_2.j(target as bg.a_2, argument as fw)
            17 -> d21.d(target as d21, argument as p3_2)
            18 -> fi.d(target as fi, argument as i22)
            19 -> ri0.b(target as HashSet<*>, argument as lk0)
            20 -> vm1.b(target as vm1, argument as Activity)
            21 -> wv1.a(target as wv1, argument as SurfaceTexture)
            22 -> com.ironsource.adapters.yandex.interstitial.b_2.c(
                target as InterstitialAdLoader,
                argument as AdRequestConfiguration,
            )
            else -> {
                val command = target as Runnable
                val forwarding = argument as QueueExecutor
                // forwarding.runNext runs even when command throws, and the exception then
                // propagates from run.
                try {
                    command.run()
                } finally {
                    forwarding.runNext()
                }
            }
        }
    }
}
