/*
 * Runs one deferred action picked by kind, casting the three captured values to the types that
 * branch needs and passing them to a single call. The secondary constructor fixes kind to 0.
 * DelegatingCallback.e builds that branch: it runs a block only while a shared AtomicBoolean is
 * still false, then hands the block's result or thrown error to the completer. A SwitchRunnable of
 * kind 0 sets that flag and is registered as a listener on the completer. The casts happen only
 * inside run, so a value of the wrong type for a kind fails with ClassCastException at run time,
 * not when the task is built.
 */
package app.tasks

import I8.`h_2$a_2$a`
import S3.Y_2
import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.InputEvent
import com.applovin.impl.lg
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.ironsource.an
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runnable that runs one of several deferred actions on up to three captured values, chosen by [kind].
 */
class ArgRunnable(
    @JvmField val first: Any,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Fixes kind to 0, so the arguments must be the cancel flag, the completer and the block, in
     * the order branch 0 casts them.
     */
    constructor(cancelled: AtomicBoolean, completer: Q0.b_2.a_2<Any?>, block: () -> Any?) :
        this(cancelled, completer, block, 0)

    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val second = second as Q0.b_2.a_2<Any?>
                @Suppress("UNCHECKED_CAST")
                val third = third as () -> Any?
                if (!(first as AtomicBoolean).get()) {
                    try {
                        val result = third.invoke()
                        second.a(result)
                    } catch (error: Throwable) {
                        second.b(error)
                    }
                }
            }
            1 -> {
                val owner = (first as `h_2$a_2$a`).`this$0`
                (second as I8.d_2).c(owner, third as Throwable)
            }
            2 -> {
                val lock = (first as Y_2.a_2).`this$0`.h
                // second must be a Pair whose first is an Int and whose second fits the w
                // signature. Any other type throws ClassCastException here.
                val pair = second as Pair<*, *>
                lock.w(pair.first as Int, pair.second as t4.r_2.b_2, third as t4.o_2)
            }
            3 -> {
                val header = first as lg
                val type = second as String
                val adapter = third as Runnable
                lg.g(header, type, adapter)
            }
            4 -> {
                val adapter = first as com.applovin.impl.mediation.g_2
                val parameters = second as MaxAdapterResponseParameters
                val activity = third as Activity
                com.applovin.impl.mediation.g_2.n(adapter, parameters, activity)
            }
            5 -> {
                val header = first as com.applovin.impl.mediation.g_2
                val type = second as String
                val adapter = third as Runnable
                com.applovin.impl.mediation.g_2.e(header, type, adapter)
            }
            6 -> com.applovin.impl.sdk.l_2.b(
                first as com.applovin.impl.sdk.l_2,
                second as com.applovin.impl.sdk.ad.b_2,
                third as Context
            )
            7 -> com.applovin.impl.sdk.q_2.d(first as com.applovin.impl.sdk.q_2, second as List<*>, third as InputEvent)
            8 -> {
                val key = second as AdapterNativeAdData
                val element = third as AdapterNativeAdViewBinder
                an.P(first as an, key, element)
            }
            else -> {
                // Every kind outside 0 to 8 reaches this branch, so the three values must fit
                // these casts.
                val eventInfo = first as t4.t_2.a_2
                val windowIndex = eventInfo.a
                val dispatcher = second
                val loadInfo = third as t4.o_2
                (dispatcher as t4.t_2).w(windowIndex, eventInfo.b, loadInfo)
            }
        }
    }
}
