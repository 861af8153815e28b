/*
 * Keeps the painter's shared state in step with its drawable each time the drawable invalidates,
 * bumping a counter and recomputing the intrinsic size. Runnables are posted at an absolute uptime
 * on the single shared mainHandler.
 */
package painter

import android.graphics.drawable.Drawable
import geometry.PackedSize
import sizes.SizeFactory

/** Forwards invalidation to the painter's state and scheduling to the main thread handler. */
class DrawableCallback(val owner: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Each invalidation yields a new counter value, so 3 becomes 4, and DrawablePainter.onDraw
        // reads that counter.
        owner.invalidateCount.value = (owner.invalidateCount.value as Number).toInt() + 1
        // The size is recomputed from the current intrinsic dimensions; if either is negative, the
        // same fixed packed constant the painter starts with is stored instead.
        owner.size.value = PackedSize(
            if (owner.drawable.intrinsicWidth >= 0 && owner.drawable.intrinsicHeight >= 0) {
                SizeFactory.of(owner.drawable.intrinsicWidth, owner.drawable.intrinsicHeight)

            } else {
                9205357640488583168L
            }
        )
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        mainHandler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        // removeCallbacks drops every pending post of this Runnable on the shared handler,
        // whichever drawable posted it.
        mainHandler.removeCallbacks(what)
    }
}
