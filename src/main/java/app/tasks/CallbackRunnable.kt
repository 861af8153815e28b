/*
 * Works as a dispatch table for callbacks. run() picks a branch by the integer kind given at
 * construction, casts the non-null target to that branch's type, and invokes one method or sets
 * one flag. Most branches are one-line forwards. Kind 1 delivers an EventDispatcher subscription
 * guarded by its dispatched flag, and the fallback branch finishes a managed ad activity. Casting
 * happens only inside run(), so a mismatched target surfaces there.
 */
package app.tasks

import com.inmobi.ads.InMobiAudio
import com.inmobi.media.Ic
import com.inmobi.media.cd
import com.inmobi.media.dd
import com.inmobi.media.g8_2
import com.inmobi.media.w5_2
import com.inmobi.media.y1_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.ironsource.cl
import com.ironsource.fd
import com.ironsource.iq
import com.ironsource.ir
import com.ironsource.ku
import com.ironsource.m6_2
import com.ironsource.nu
import com.ironsource.tr
import com.ironsource.u5_2
import com.ironsource.zk
import events.EventDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import tv.superawesome.sdk.publisher.managed.ManagedAdConfig
import tv.superawesome.sdk.publisher.managed.SAManagedAdActivity

// Runs one of several small callbacks on the target, selected by kind.
class CallbackRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Kind 0 only sets the flag, and any holder of the same AtomicBoolean then reads true.
            0 -> { (target as AtomicBoolean).set(true) }
            1 -> {
                val subscription = target as EventDispatcher.Subscription
                // Because of the dispatched check, a second run on the same subscription does
                // nothing. A null callback still removes the subscription from owner.pending and
                // marks it dispatched, so it is never retried.
                if (!subscription.dispatched) {
                    subscription.callback?.onEvent(subscription.payload)
                    subscription.owner.pending.remove(subscription)
                    subscription.dispatched = true
                }
            }
            2 -> { com.applovin.impl.adview.a_2.l(target as com.applovin.impl.adview.a_2) }
            3 -> { com.applovin.impl.mediation.g_2.l(target as com.applovin.impl.mediation.g_2) }
            4 -> { com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2) }
            // Kind 5 clears image view f by giving it the transparent colour resource. If f is
            // null, nothing happens.
            5 -> {
                (target as com.velvovik.adapters.exchange.rendering.mraid.methods.i_2).f?.setImageResource(android.R.color.transparent)
            }
            6 -> { (target as com.velvovik.internal.impl.NativeContainerView).isSelected = true }
            7 -> InMobiAudio.a(target as InMobiAudio)
            8 -> Ic.a(target as Ic)
            // Kinds 9, 20 and 24 cast the target to one type and pass it to a static on a
            // differently named class.
            9 -> cd.a(target as dd)
            10 -> g8_2.B(target as g8_2)
            11 -> w5_2.b(target as w5_2)
            12 -> y1_2.e(target as y1_2)
            13 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            14 -> cl.l(target as cl)
            15 -> fd.L(target as fd)
            16 -> iq.g(target as iq)
            17 -> ku.b(target as ku)
            18 -> m6_2.d(target as m6_2)
            19 -> nu.f(target as nu)
            20 -> tr.d(target as ir)
            21 -> u5_2.L(target as u5_2)
            22 -> com.ironsource.y_2.g(target as com.ironsource.y_2)
            23 -> zk.l(target as zk)
            24 -> com.monetization.ads.mediation.banner.e_2.b(target as com.monetization.ads.mediation.banner.d_2)
            25 -> com.vungle.ads.r_2.a.e(target as com.vungle.ads.r_2)
            26 -> com.vungle.ads.I_2.b.a(target as com.vungle.ads.I_2)
            27 -> com.vungle.ads.internal.load.c_2.a(target as com.vungle.ads.internal.load.c_2)
            28 -> com.ironsource.adapters.yandex.interstitial.b_2.b(target as com.ironsource.adapters.yandex.interstitial.b_2)
            else -> {
                // Every kind from 29 up, and any negative kind, treats the target as
                // SAManagedAdActivity.
                val activity = target as SAManagedAdActivity
                // activity.g is set before the adEnded event goes to activity.b, so anything that
                // event triggers already sees it set.
                activity.g = true
                // If activity.b is null, no adEnded event is sent, but g has already been set to
                // true.
                activity.b?.f(activity.h(), tv.superawesome.sdk.publisher.i_2.adEnded)
                val config: ManagedAdConfig? = activity.c
                // A config with g set takes priority; otherwise activity.i runs only when h matches.
                // With no config, neither runs.
                if (config != null && config.g) {
                    activity.f()
                } else if (config?.h == i9.a_2.b_2.a) {
                    activity.i()
                }
            }
        }
    }
}
