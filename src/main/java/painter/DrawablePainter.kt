/*
 * Paints an Android Drawable through the BasePainter API. Construction seeds the size state from
 * the intrinsic dimensions, and onAttach installs DrawableCallback and starts any animation.
 * onDraw resizes the drawable to the draw area on each frame, and onDetach and onAbandon undo the
 * attach steps. invalidateCount and size are shared with DrawableCallback, which rewrites them on
 * each invalidation.
 */
package painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import dispatch.CompositionObserver
import dispatch.EqualityPolicy
import dispatch.RememberHelper
import geometry.PackedSize
import graphics.CanvasAccess
import graphics.FilterWrapper
import layout.Direction
import paint.BasePainter
import render.RenderScope
import sizes.SizeFactory
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable
) : BasePainter(), CompositionObserver {
    val invalidateCount = RememberHelper.createState(0, EqualityPolicy.DEFAULT)

    /**
     * intrinsicSize reports this value; a negative width or height stores the fixed packed
     * constant instead of a real size.
     */
    val size = RememberHelper.createState(
        PackedSize(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                SizeFactory.of(drawable.intrinsicWidth, drawable.intrinsicHeight)

            } else {
                9205357640488583168L
            }
        ), EqualityPolicy.DEFAULT)

    /**
     * Created on first access, which is in onAttach, and the same instance is reused on every
     * later attach.
     */
    val callback by lazy { DrawableCallback(this) }

    init {
        // Update the drawable's bounds to match the intrinsic size
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
        }
    }
    override fun applyAlpha(alpha: Float): Boolean {
        // An alpha of 0.5 gives 127.5, which rounds to 128; out-of-range input is clamped, so 1.2
        // gives 306 and then 255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }
    override fun onDetach() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // The callback is cleared last, so invalidations after detach no longer reach
        // DrawableCallback.
        drawable.callback = null
    }
    override fun RenderScope.onDraw() {
        // The invalidateCount read below discards its value; it only touches the counter that
        // DrawableCallback increments.
        val canvas = drawContext().canvas()
        (invalidateCount.value as Number).toInt()
        // Bounds are reset on every draw to the rounded draw size, so 100.4 by 50.6 gives 100 by
        // 51, replacing the intrinsic bounds set in init.
        drawable.setBounds(
            0,
            0,
            PackedSize.width(drawSize()).roundToInt(),
            PackedSize.height(drawSize()).roundToInt()
        )
        // Restoring in finally keeps the canvas save and restore balanced even when draw throws.
        try {
            canvas.save()
            drawable.draw(CanvasAccess.toNative(canvas))
        } finally {
            canvas.restore()
        }
    }
    override fun onAttach() {
        // The callback is installed before setVisible and start, so invalidations those calls
        // trigger already reach DrawableCallback.
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    /**
     * Returns the packed long from the size state, as set at construction or last updated by
     * DrawableCallback.
     */
    override fun intrinsicSize(): Long = (size.value as PackedSize).packed
    /**
     * Abandoning runs exactly the same teardown as detaching.
     */
    override fun onAbandon() = onDetach()
    override fun applyColorFilter(colorFilter: FilterWrapper?): Boolean {
        // A null wrapper clears any colour filter on the drawable.
        drawable.colorFilter = colorFilter?.filter
        return true
    }
    override fun applyLayoutDirection(layoutDirection: Direction) {
        // Only ordinals 0 and 1 are mapped, passing through as 0 and 1; any other ordinal throws.
        val direction = when (layoutDirection.ordinal) {
            0 -> 0
            1 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
        drawable.setLayoutDirection(direction)
    }

}
