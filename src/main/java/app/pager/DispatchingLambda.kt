/*
 * Routes a one-argument callback to a behavior chosen by tag, casting the target and the argument
 * to whatever that tag expects. Tag 0 applies a scroll delta to a PagerState. It clamps the move,
 * then either shifts the last measure result in place or falls back to a page offset change plus a
 * remeasure. Tags 1 to 8 make small view or state updates. Any other tag renders an ErrorModel
 * onto an ErrorViewController, building or removing its badge and details views. A tag paired with
 * the wrong target or argument type fails with a ClassCastException at the cast.
 */
package app.pager

import ad.playback.ImageScale
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.B_2
import androidx.compose.foundation.lazy.layout.K_2
import errors.ErrorDetailsView
import errors.ErrorModel
import errors.ErrorViewController
import images.ScalableImageView
import layout.Remeasurer
import overlay.OverlayClickListener
import overlay.OverlayContainer
import popup.DisposeCallback
import popup.PopupDialog
import variables.VariableWatcher
import views.ClippingOwner
import views.Dimensions
import widgets.ClippableFrame
import widgets.GridContainer
import widgets.InterceptAllTouches
import widgets.InterceptingPager
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToLong

class DispatchingLambda(val target: Any, val tag: Int) : (Any) -> Any
{
    // The owner is ignored and the tag is always 5, so the resulting lambda toggles clipping on
    // group.
    constructor(@Suppress("UNUSED_PARAMETER") owner: ClippingOwner, group: ViewGroup) : this(group, 5)

    override fun invoke(o: Any): Any = when (tag) {
        0 -> {
            val delta = (o as Number).toFloat()
            val pagerState = target as PagerState

            val currentPage = pagerState.i().toLong()
            val pageSizeWithSpacing = pagerState.n()
            // Combines the page from i(), multiplied by n(), with the fraction from j(), also
            // multiplied by n() and rounded, into one absolute position.
            val currentPosition = currentPage*pageSizeWithSpacing + (pagerState.j()*pageSizeWithSpacing).roundToLong()
            // Adds delta to the remainder carried in h and rounds. For example, h=0.3 and
            // delta=2.4 give 2.7, so 3 units are applied and h becomes -0.3 for the next call.
            val roundedDelta = (pagerState.h + delta).roundToLong()

            pagerState.h = (pagerState.h + delta) - roundedDelta
            // Tiny deltas come back unchanged and nothing is applied, although h has already been
            // updated above.
            if (abs(delta) < 1.0e-4f)
                delta
            else {
                // The target is clamped to [g, f]; changed records that the clamp cut the move,
                // which decides the return value at the end.
                val newPosition = (roundedDelta + currentPosition).coerceIn(pagerState.g, pagerState.f)
                val changed = newPosition != roundedDelta + currentPosition

                // i keeps the distance actually moved; E and F are set from its sign only for a
                // non-zero move, so a zero move leaves both flags as they were.
                pagerState.i = (newPosition - currentPosition).toFloat()
                if (abs(newPosition - currentPosition) != 0L) {
                    pagerState.E.value = pagerState.i > 0.0f
                    pagerState.F.value = pagerState.i < 0.0f
                }

                val measureResult = pagerState.o.value as PagerMeasureResult
                val consumed = (newPosition - currentPosition).toInt()
                // scrollDelta has the opposite sign of consumed, and the measured items are
                // shifted by it.
                val scrollDelta = -consumed
                val pageExtent = measureResult.b + measureResult.c
                // The in-place path needs n to be false, a non-empty list a and a non-null h;
                // otherwise the code falls back to a remeasure.
                val applied =
                    if (!measureResult.n && measureResult.a.isNotEmpty()
                        && measureResult.h != null) {
                        // The new k must stay in [0, pageExtent). For example, with k=300,
                        // scrollDelta=-30 and pageExtent=320, the result 330 is out of range and
                        // the code falls back.
                        val newOffset = measureResult.k - scrollDelta
                        if (newOffset < 0 || newOffset >= pageExtent)
                            false
                        else {
                            // Guards a zero extent so the division cannot produce NaN or infinity.
                            val offsetFractionDelta = if (pageExtent == 0) 0.0f else scrollDelta.toFloat() / pageExtent
                            val newFraction = measureResult.j - offsetFractionDelta

                            // The fraction must stay strictly inside (-0.5, 0.5). For example,
                            // j=0.45 with scrollDelta=-32 and pageExtent=320 gives 0.45+0.1=0.55,
                            // so the code falls back.
                            if (measureResult.i == null || newFraction >= 0.5f || newFraction <= -0.5f)
                                false
                            else {
                                // The first and last entries of a feed the bounds check below; the
                                // comparison is strict, so a shift that exactly reaches the limit
                                // also falls back.
                                val firstTemp = measureResult.a.first()
                                val lastTemp = measureResult.a.last()
                                val minOffset = measureResult.g
                                val maxOffset = measureResult.f

                                // Shift the laid-out pages in place only while they stay inside the viewport bounds
                                if (if (scrollDelta < 0)
                                    min(firstTemp.l + pageExtent - maxOffset,
                                        lastTemp.l + pageExtent - minOffset) > -scrollDelta
                                else
                                    min(maxOffset - firstTemp.l,
                                        minOffset - lastTemp.l) > scrollDelta)
                                {
                                    // j and k change by the same amounts the checks above
                                    // validated, keeping them in step with the shifted items.
                                    measureResult.j -= offsetFractionDelta
                                    measureResult.k -= scrollDelta

                                    for (item in measureResult.a)
                                        item.b(scrollDelta)
                                    for (item in measureResult.o)
                                        item.b(scrollDelta)
                                    for (item in measureResult.p)
                                        item.b(scrollDelta)
                                    // l only goes from false to true here, and only for a positive
                                    // scrollDelta.
                                    if (!measureResult.l && scrollDelta > 0)
                                        measureResult.l = true
                                    // The shifted result is passed back through g(measureResult,
                                    // true), and then Unit is written to A_3.
                                    pagerState.g(measureResult, true)
                                    pagerState.A_3.value = Unit

                                    true
                                }
                                else
                                    false
                            }
                        }
                    }
                    else
                        false

                // Fallback: the move goes into the page offset as a fraction of a page, and a
                // remeasure is requested if a Remeasurer is registered.
                if (!applied) {
                    // Guarded against n() being 0; for example, consumed=40 with n()=400 adds 0.1
                    // to the offset.
                    val fractionDelta =
                        if (pagerState.c.pagerState.n() == 0)
                            0.0f
                        else
                            consumed.toFloat() / pagerState.c.pagerState.n().toFloat()

                    pagerState.c.pageOffsetState.floatValue += fractionDelta
                    (pagerState.w.value as Remeasurer?)?.remeasure()
                }
                // Returns the clamped distance when the clamp cut the move, otherwise the original
                // float delta, so rounding to whole units is not reported back.
                if (changed)
                    (newPosition-currentPosition).toFloat()
                else
                    delta
            }
        }
        // Shows the dialog immediately and returns a tag-0 DisposeCallback that holds it.
        1 -> (target as PopupDialog).let { it.show(); DisposeCallback(it, 0) }
        2 -> DisposeCallback(target as K_2, 2)
        // Yields true when the key is absent from the Bundle.
        3 -> (o as String).let { !(target as Bundle).containsKey(it) }
        // Each callback receives the variable name, in the watcher's iteration order.
        4 -> (o as String).let { variableName -> (target as VariableWatcher).callbacks.forEach { it(variableName) }; Unit }
        5 -> (target as ViewGroup).let {
            (o as Boolean).let { needClipping ->
                (it as ClippableFrame).setNeedClipping(needClipping)
                // Turning clipping off also clears the parent's clipChildren; turning it on leaves
                // the parent as it is.
                if (!needClipping && it.parent is ViewGroup) {
                    (it.parent as ViewGroup).clipChildren = false
                }
            }
            Unit
        }
        6 -> {
            val count = (o as Number).toLong()
            // An arithmetic shift by 31 gives 0 or -1 only for values that fit in an Int. For
            // example, 3,000,000,000 shifts to 1 and becomes Int.MAX_VALUE, and -3,000,000,000
            // shifts to -2 and becomes Int.MIN_VALUE.
            val highBits = count shr 31
            (target as GridContainer).setColumnCount(
                if (highBits != 0L && highBits != -1L)
                    if (count > 0L)
                        Int.MAX_VALUE
                    else
                        Int.MIN_VALUE
                else
                    count.toInt()
            )
            Unit
        }
        7 -> {
            (target as ScalableImageView).setScale(o as ImageScale)
            Unit
        }
        8 -> {
            (target as InterceptingPager).setOnInterceptTouchEventListener(
                (o as Boolean).let { intercept -> if (intercept) InterceptAllTouches.instance else null }
            )
            Unit
        }
        else -> (o as ErrorModel).let { model ->
            (target as ErrorViewController).let { controller ->
                val lastModel = controller.lastModel
                // On the first model, or when detailsShown flips, both overlays are removed so
                // that only the view for the new mode gets built below.
                if (lastModel == null || lastModel.detailsShown != model.detailsShown) {
                    if (controller.badgeContainer != null)
                        controller.root.removeView(controller.badgeContainer)
                    controller.badgeContainer = null
                    if (controller.detailsView != null)
                        controller.root.removeView(controller.detailsView)
                    controller.detailsView = null
                }

                if (model.detailsShown) {
                    // Created once per details session; the tag-9 DispatchingSupplier writes a
                    // copy of the model with detailsShown=false back to the controller's holder.
                    if (controller.detailsView == null) {
                        ErrorDetailsView(controller.root.context,
                            DispatchingSupplier(controller, 9),
                            ActionLambda(controller, 6))
                            .also {
                                controller.root.addView(it, ViewGroup.LayoutParams(-1, -1))
                                controller.detailsView = it
                            }
                    }

                    // If both counts are positive, errors and warnings are shown, separated by a
                    // blank line. If there are no warnings, only the error details are shown, even
                    // when errorCount is 0. Otherwise only the warnings are shown.
                    controller.detailsView?.let {
                        it.textView.text =
                            if (model.errorCount > 0 && model.warningCount > 0) {
                                "${model.errorDetails}\n\n${model.warningDetails}"
                            }
                            else if (model.warningCount <= 0) {
                                model.errorDetails
                            }
                            else {
                                model.warningDetails
                            }
                    }
                }
                else {
                    // The badge exists only while badgeText() is non-empty and is built once, then
                    // reused on later calls.
                    if (model.badgeText().isNotEmpty()) {
                        if (controller.badgeContainer == null) {
                            // The label's elevation is read from a dimension resource, and a tap
                            // on it goes to a tag-5 OverlayClickListener on the controller.
                            val label = B_2(controller.root.context, null).also {
                                it.setBackgroundResource(R.drawable.bg_video_player_error)
                                it.textSize = 12.0f
                                it.setTextColor(Color.BLACK)
                                it.gravity = Gravity.CENTER
                                it.elevation = it.resources.getDimension(R.dimen.dict_video_player_error_balloon_margin_top)
                                it.setOnClickListener(OverlayClickListener(controller, 5))
                            }
                            // The label is a 24 dp square with 8 dp margins on every side,
                            // converted using the current display metrics.
                            val params = controller.root.context.resources.displayMetrics.let { metrics ->
                                val size = Dimensions.dpToPx(24, metrics)
                                ViewGroup.MarginLayoutParams(size, size)
                                    .apply {
                                        val margin = Dimensions.dpToPx(8, metrics)
                                        topMargin = margin
                                        leftMargin = margin
                                        rightMargin = margin
                                        bottomMargin = margin
                                    }
                            }
                            // The container fills the root so the margins place the label relative
                            // to the root's corner.
                            OverlayContainer(controller.root.context, null, 0)
                                .also {
                                    it.addView(label, params)
                                    controller.root.addView(it, MATCH_PARENT, MATCH_PARENT)
                                    controller.badgeContainer = it
                                }
                        }
                    }
                    else {
                        // An empty badge text removes any existing badge.
                        if (controller.badgeContainer != null)
                            controller.root.removeView(controller.badgeContainer)
                        controller.badgeContainer = null
                    }

                    (controller.badgeContainer?.getChildAt(0) as? B_2)?.also {
                        // Runs on every call while a badge exists, so the text and background
                        // follow each new model. The label is found as child 0 of the container,
                        // so it must stay the first child.
                        it.text = model.badgeText()
                        it.setBackgroundResource(
                            if (model.warningCount > 0 && model.errorCount > 0)
                                R.drawable.bg_video_player_error_warning
                            else if (model.warningCount > 0)
                                R.drawable.bg_video_player_error_caution
                            else
                                R.drawable.bg_video_player_error
                        )
                    }
                }
                // Stored so the next call can detect a change of detailsShown.
                controller.lastModel = model
                Unit
            }
        }
    }
}
