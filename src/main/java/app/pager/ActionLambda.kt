/*
 * Runs one of seven small actions picked by kind, each casting target to the type that action
 * needs and returning its own kind of result: a page index, Unit, a fragment regex pair, a task
 * result holder, a bound supplier, a recycler delegate or nothing. Kind 0 settles which page a
 * pager should report during and after scrolling. Kinds 3 and 4 wrap the target in a
 * DispatchingSupplier with a fixed selector. The default branch gathers errors, warnings, card
 * data and variables into JSON and copies it to the clipboard. Every branch casts without
 * checking, so a target of the wrong type for its kind throws ClassCastException.
 */
package app.pager

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.widget.Toast
import binding.BoundSupplier
import carddata.CardData
import core.JsonSource
import core.Tasks
import deeplink.DeepLinkPattern
import errorpanel.ErrorPanel
import holder.ResultHolder
import messages.ErrorMessages
import org.json.JSONArray
import org.json.JSONObject
import parsing.JsonParseFailure
import provider.ValueProvider
import recycler.RecyclerHost
import recycler.RecyclerHostDelegate
import ui.Invalidatable
import variables.StoredVariable
import divview.DivCardView
import kotlin.math.abs
import kotlin.math.min

/**
 * Runs one of several small actions on [target]; [kind] selects which one.
 */
class ActionLambda(
    val target: Any,
    val kind: Int,
) : () -> Any? {

    /**
     * Kinds 0 to 5 have their own branches; any other value, including negatives, falls through to
     * the error-panel branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val self = target as PagerState
            // With no scroll running, the current page is final. During a scroll, a pending
            // programmatic target (anything but -1) wins; otherwise the page changes only once the
            // offset fraction passes a threshold.
            val resolvedTargetPage = if (!self.scrollableState.isScrollInProgress()) {
                self.currentPage()
            } else {
                when {
                    self.programmaticScrollTargetPage.intValue != -1 -> self.programmaticScrollTargetPage.intValue
                    // The threshold is the smaller of a pixel distance and half a page, taken as a
                    // fraction of page size, so it never exceeds 0.5. For example, with a 1000px
                    // page and a 300px distance the fraction must reach 0.3 before
                    // firstVisiblePage + 1 (forward) or firstVisiblePage (backward) is chosen.
                    abs(self.currentPageOffsetFraction()) >= abs(min(self.density.toPx(ProgressDescriptionRoute.positionThreshold), self.pageSize() / 2.0f) / self.pageSize()) ->
                        if (self.scrollingForward.value) self.firstVisiblePage + 1 else self.firstVisiblePage
                    else -> self.currentPage()
                }
            }

            // Clamping keeps an index such as firstVisiblePage + 1 on the last page within the
            // valid page range.
            self.coerceInPageRange(resolvedTargetPage)
        }
        1 -> {
            (target as Invalidatable).invalidate()
            Unit
        }
        2 -> {
            val urlString = (target as DeepLinkPattern).uriPattern
            // A pattern without a URI fragment yields null. Otherwise the fragment becomes a
            // regex, and its argument names are collected in order.
            if (Uri.parse(urlString).fragment == null) {
                null
            } else {
                val fragArgs = ArrayList<String>()
                val fragment = Uri.parse(urlString).fragment
                val fragRegex = StringBuilder()
                // The fragment is non-null here because of the check above. buildPathRegex fills
                // both fragArgs and fragRegex in place.
                DeepLinkPattern.buildPathRegex(fragment!!, fragArgs, fragRegex)
                Pair(fragArgs, fragRegex.toString())
            }
        }
        3 -> {
            val supplier = DispatchingSupplier(target as ValueProvider, 6)
            val holder = ResultHolder()
            // The holder is returned at once, and its result is set only when the submitted task
            // runs, so a caller may find it still empty.
            Tasks.submit { holder.result = supplier() }
            holder
        }
        4 -> {
            val divView = target as DivCardView
            val supplier = DispatchingSupplier(divView, 7)
            val viewScope = divView.viewScope
            // The supplier is not called here; it is paired with the card view's viewScope.
            BoundSupplier(supplier, viewScope)
        }
        5 -> {
            val assistant = target as RecyclerHost
            val recyclerView = assistant.recyclerView
            // Yields null when the host has no RecyclerView, so no delegate is created.
            recyclerView?.let { RecyclerHostDelegate(it, assistant) }
        }
        else -> {
            val self = target as ErrorPanel
            // Nothing is collected or copied unless the details view exists.
            if (self.detailsView != null) {
                val error = self.reportSource
                val jsonObj = JSONObject().apply {
                    // An empty error or warning list leaves its key out of the JSON instead of
                    // writing an empty array.
                    error.errors.takeIf(List<Throwable>::isNotEmpty)?.let { errors ->
                        val errorsArr = JSONArray()
                        errors.forEach { exception ->
                            val error = JSONObject().apply {
                                put("message", ErrorMessages.fullMessage(exception))
                                put("stacktrace", exception.stackTraceToString())
                                // Parse failures also record their reason, a dump of the JSON
                                // source (null when there is no source) and a summary.
                                if (exception is JsonParseFailure) {
                                    put("reason", exception.reason)
                                    put("json_source", exception.source?.dump())
                                    put("json_summary", exception.jsonSummary)
                                }
                            }
                            errorsArr.put(error)
                        }
                        put("errors", errorsArr)
                    }
                    error.warnings.takeIf(List<Throwable>::isNotEmpty)?.let { warnings ->
                        val warningsArr = JSONArray()
                        warnings.forEach { warning ->
                            val error = JSONObject().apply {
                                put("warning_message", warning.message)
                                put("stacktrace", warning.stackTraceToString())
                            }
                            warningsArr.put(error)
                        }
                        put("warnings", warningsArr)
                    }
                    put("card", JSONObject().apply {
                        // Templates are always written as an empty object.
                        put("templates", JSONObject())
                        put("card", error.divView.divData?.toJson())
                        put("variables",
                            JSONArray().apply {
                                (emptyList<StoredVariable>() + error.divView.div2Component.variableController().view.values).forEach { put(it.toJson()) }
                                error.divView.div2Component.globalVariableController().view.values.toList().forEach { put(it.toJson()) }
                            })
                    })
                }

                // The JSON is indented by four spaces. If the clipboard service is not a
                // ClipboardManager, nothing is copied and no toast is shown.
                val copyValue = jsonObj.toString(4)
                (self.view.context.getSystemService("clipboard") as? ClipboardManager)
                    ?.let { clipboard ->
                        val clip = ClipData("Error report", arrayOf("text/plain"), ClipData.Item(copyValue))
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(
                            self.view.context,
                            "Errors, DivData and Variables are dumped to clipboard!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
            }
            Unit
        }
    }
}
