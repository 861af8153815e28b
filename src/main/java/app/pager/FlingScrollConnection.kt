/*
 * Shapes nested scrolling for a slider so that a drag is clipped to the current page and leftover
 * horizontal fling motion stops the scroll. Before a drag reaches children, onPreScroll feeds at
 * most the distance to the neighbouring page edge into the state's scrollable and reports it as
 * consumed. After a fling, a nonzero horizontal remainder cancels the scroll by throwing. Offsets
 * are packed longs with x in the high bits and y in the low bits.
 */
package app.pager

import geometry.PackedOffset
import motion.FlingVelocity
import scrolling.ScrollConnection
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sign

class FlingScrollConnection(val state: SliderState) : ScrollConnection {
    override suspend fun onPostFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity {
        // Consume all of the remaining horizontal velocity
        return available.copy(y = 0f)
    }

    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        // Source 2 is a fling
        if (source == 2 && PackedOffset.x(available) != 0.0f) {
            throw CancellationException("Scroll cancelled")
        }
        return 0L
    }

    override fun onPreScroll(source: Int, available: Long): Long {
        // Source 1 is a drag
        if (source == 1) {
            // Only a page that is partly scrolled is handled; a settled page (fraction within
            // 1e-6) lets the drag pass untouched.
            if (abs(state.currentPageOffsetFraction()) > 1e-6) {
                var currentOffset = state.currentPageOffsetFraction() * state.pageSize()
                val pageSize = state.layoutInfo().pageSize()
                // The range runs from the current offset to one page plus spacing the other way.
                // For a fraction of -0.2, page 1000 and spacing 0, that gives -200 to 800; for 0.2
                // it gives 200 and -800, swapped below so that coerceIn gets lower <= upper.
                var maxFling = (state.layoutInfo().pageSpacing() + pageSize) * -sign(state.currentPageOffsetFraction()) + currentOffset
                if (state.currentPageOffsetFraction() > 0.0f) {
                    val tempFling = maxFling
                    maxFling = currentOffset
                    currentOffset = tempFling
                }

                // The x delta is clamped into that range and negated before dispatch, and the
                // amount dispatchRawDelta returns is negated back for the caller.
                val fling = -PackedOffset.x(available).coerceIn(currentOffset, maxFling)
                val consumedOffset = -state.scrollableState.dispatchRawDelta(fling)
                // The available y goes into the result unchanged, so the whole vertical delta is
                // reported as consumed.
                val y = PackedOffset.y(available)
                // Pack x into the high and y into the low 32 bits
                return (consumedOffset.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            }
        }
        return 0L
    }
}
