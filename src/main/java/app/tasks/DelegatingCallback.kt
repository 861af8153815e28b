/*
 * Implements several single-method callback interfaces at once. Each method casts primary and
 * secondary to the types it needs and forwards them together with its own argument. Method e
 * starts a cancellable task: it creates a fresh false flag, registers a SwitchRunnable that sets
 * the flag as a listener on completer.c, and submits an ArgRunnable of kind 0 to primary, used as
 * an Executor. The three-argument a builds one F4.i_2.h_2 per track in a group. It marks which
 * tracks may be used adaptively by comparing their pixel counts with the smallest track that fills
 * the target bounds.
 */
package app.tasks

import android.app.Activity
import android.graphics.Point
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.applovin.impl.c0_2
import com.applovin.impl.gc
import com.applovin.impl.r0_2
import com.applovin.impl.s0_2
import com.applovin.impl.xq
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.inmobi.media.W9
import com.inmobi.media.Y9
import com.yandex.mobile.ads.impl.co0
import com.yandex.mobile.ads.impl.fw
import com.yandex.mobile.ads.impl.tw
import com.yandex.mobile.ads.impl.ub
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Minimal callback wrapper for delegation.
 */
class DelegatingCallback(
    @JvmField val primary: Any,
    @JvmField val secondary: Any
) : Q0.b_2.c_2<Any?>, F4.i_2.g_2.a_2<F4.i_2.h_2>, P3.b_2.a_2<Any?>, com.applovin.impl.r_2.b_2,
    gc.a_2<Any?>, PurchasesResponseListener, co0.a_2<Any?> {

    /**
     * Stores the executor as primary and the block as secondary, the order in which method e casts
     * them back.
     */
    constructor(executor: Executor, block: () -> Any?) : this(executor as Any, block as Any)

    override fun a(activity: Activity) {
        val sdk = secondary as com.applovin.impl.sdk.j_2
        val detailActivity = activity as MaxDebuggerAdUnitDetailActivity
        c0_2.b(primary as com.applovin.impl.z_2, sdk, detailActivity)
    }

    override fun e(completer: Q0.b_2.a_2<Any?>): Any? {
        val cancelled = AtomicBoolean(false)
        val cancelListener = SwitchRunnable(cancelled, 0)
        val directExecutor = DirectExecutor.INSTANCE
        // If completer.c is null, no listener is added, the flag stays false and the task always
        // runs its block.
        val cancellationFuture = completer.c
        cancellationFuture?.addListener(cancelListener, directExecutor)
        @Suppress("UNCHECKED_CAST")
        val task = ArgRunnable(cancelled, completer, secondary as () -> Any?)
        (primary as Executor).execute(task)
        // Returns Unit at once. The block's outcome reaches the caller only through the completer,
        // once the executor runs the task.
        return Unit
    }

    override fun execute(): Any? {
        val target = primary as N3.l_2
        // Each entry must map a String key to an Int value. The value is widened to Long and
        // passed with the key to target.i.e.
        val iterator = (secondary as HashMap<*, *>).entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            target.i.e(
                (entry.value as Int).toLong(),
                K3.c_2.a_2.INVALID_PAYLOD,
                entry.key as String
            )
        }
        return null
    }

    override fun invoke(p1: Any?) {
        val item = p1 as ub
        tw.h0(primary as ub.a_2, secondary as fw, item)
    }

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        Y9.b(primary as Y9, secondary as W9, result, purchases)
    }

    override fun a(p1: Any?) {
        val state = p1 as s0_2
        r0_2.f0(primary as s0_2.a_2, secondary as xq, state)
    }

    override fun a(rendererIndex: Int, trackGroup: t4.F_2, formatSupport: IntArray): O4.J_2<F4.i_2.h_2> {
        val rendererFlags = (secondary as IntArray)[rendererIndex]
        val target = primary as F4.i_2.c_2
        val targetW = target.k
        val targetH = target.l
        var minArea: Int
        // Int.MAX_VALUE in either target dimension means no bound. minArea then stays
        // Int.MAX_VALUE, so the second loop allows every track.
        if (targetW != Int.MAX_VALUE && targetH != Int.MAX_VALUE) {
            minArea = Int.MAX_VALUE
            for (id in 0 until trackGroup.b) {
                val track = trackGroup.f[id]
                val width = track.s
                if (width > 0) {
                    val height = track.t
                    if (height > 0) {
                        val maxW: Int
                        val maxH: Int
                        // When target.m is set and the track's orientation differs from the
                        // target's, the bounds are swapped. For example, a 1080x1920 track against
                        // a 1920x1080 target is fitted into 1080x1920.
                        if (target.m && (width > height) != (targetW > targetH)) {
                            maxW = targetH
                            maxH = targetW
                        } else {
                            maxW = targetW
                            maxH = targetH
                        }
                        // Fits the bounds to the track's aspect ratio. For a 1280x720 track in
                        // 1920x1920 bounds, 1280*1920 >= 720*1920, so x is the full 1920 and y is
                        // scaled. The width test below then needs at least (1920*0.98).toInt() =
                        // 1881, which this track does not reach.
                        val area = if (width * maxH >= height * maxW) {
                            Point(maxW, J4.I_2.g(height * maxW, width))
                        } else {
                            Point(J4.I_2.g(width * maxH, height), maxH)
                        }
                        val pixels = width * height
                        // A track within 98% of the largest size fitting the viewport counts as filling it
                        if (width >= (area.x * 0.98f).toInt() && height >= (area.y * 0.98f).toInt() && pixels < minArea) {
                            // Keeps the smallest pixel count among tracks that fill the bounds.
                            minArea = pixels
                        }
                    }
                }
            }
        } else {
            minArea = Int.MAX_VALUE
        }
        O4.s_2.c
        val resultBuilder = O4.s_2.a_2<F4.i_2.h_2>()
        for (i1 in 0 until trackGroup.b) {
            val pixelCount = trackGroup.f[i1].b()
            // A track is allowed when no track filled the bounds, or when its b() count is known
            // and no larger than minArea. A b() of -1 is allowed only when minArea is
            // Int.MAX_VALUE.
            val allowAdaptiveSwitch = minArea == Int.MAX_VALUE || (pixelCount != -1 && pixelCount <= minArea)
            resultBuilder.c(F4.i_2.h_2(
                rendererIndex,
                trackGroup,
                i1,
                target,
                formatSupport[i1],
                rendererFlags,
                allowAdaptiveSwitch
            ))
        }
        return resultBuilder.g()
    }
}
