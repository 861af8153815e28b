/*
 * Produces a value on demand, choosing what to build or read by tag and casting source to the type
 * that tag needs. Results include a pager page index, a bounds rect, an input connection, a
 * certificate list and a close action for the error details view. A tag paired with a source of
 * the wrong type fails at the cast.
 */
package app.pager

import android.view.inputmethod.BaseInputConnection
import androidx.compose.foundation.lazy.layout.T_2
import dispatch.ObservedState
import divview.DivRootView
import errors.ErrorViewController
import geometry.RectFactory
import handlers.CallbackNode
import inject.ValueProvider
import input.TextInputHost
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import net.SecureConnection
import node.Coordinator
import records.RecordSource
import reporting.HistogramReporter
import androidx.compose.runtime.saveable.SaveableStateRegistry
import sizes.SizeConversions

class DispatchingSupplier(val source: Any, val tag: Int) : () -> Any?
{
    override fun invoke(): Any? = when (tag) {
        0 -> (source as PagerState).let { pagerState ->
            if (pagerState.j.b()) {
                pagerState.s.intValue
            }
            else {
                pagerState.i()
            }
        }
        1 -> (source as Coordinator).let { coordinator ->
            if (coordinator.tailNode().isAttached)
                // Yields null until the tail node is attached; after that, the rect starts at
                // offset 0 with the measured size.
                RectFactory.rectOf(0L, SizeConversions.toSize(coordinator.measuredSize))
            else
                null
        }
        2 -> BaseInputConnection((source as TextInputHost).view, false)
        3 -> T_2(source as SaveableStateRegistry, emptyMap())
        4 -> (source as RecordSource).let { recordSource ->
            ((recordSource.entries as Lazy<*>).value as Pair<*, *>?)?.let { it.second as List<*>? }
                ?: ArrayList<Any?>()
        }
        5 -> RecordSource(source as String)
        6 -> (source as ValueProvider).let { it.get() as HistogramReporter }
        7 -> (source as DivRootView).div2Component.resolveDependency()
        8 -> (source as SecureConnection).let { connection ->
            connection.handshake!!.let { handshake ->
                @Suppress("UNCHECKED_CAST")
                (handshake.peerCertificates() as Iterable<Certificate>)
                    .map { it as X509Certificate }
            }
        }
        9 -> (source as ErrorViewController).let { controller ->
            val holder = controller.modelHolder
            // Used as the details view's close action by DispatchingLambda; only detailsShown
            // changes in the copied model.
            holder.update(holder.current.copy(detailsShown = false))
            Unit
        }
        else -> (source as ObservedState).value.let {
            @Suppress("UNCHECKED_CAST")
            CallbackNode(it as (Any?) -> Any?)
        }
    }
}
