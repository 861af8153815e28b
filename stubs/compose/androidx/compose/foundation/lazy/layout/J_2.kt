/* Stand-in for Compose foundation's internal LazyLayoutNearestRangeState (obfuscated
   name J_2): the range of pages around the first visible one that stay composed; a and b move it to a new first page. */
package androidx.compose.foundation.lazy.layout

class J_2(firstVisibleItem: Int, private val slidingWindowSize: Int = 30) {
    var range: IntRange = rangeAround(firstVisibleItem)
        private set

    private fun rangeAround(first: Int) = (first / slidingWindowSize * slidingWindowSize).let { (it - slidingWindowSize).coerceAtLeast(0) until it + 2 * slidingWindowSize }

    fun a(firstVisibleItem: Int) {
        range = rangeAround(firstVisibleItem)
    }

    fun b(firstVisibleItem: Int) = a(firstVisibleItem)
}
