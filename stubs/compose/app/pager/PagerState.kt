/* Stand-in for Compose foundation's PagerState, under the names and obfuscated members the pager code
   uses: c = scroll position, i()/currentPage() = current page, j()/currentPageOffsetFraction() = offset fraction,
   n() = page size with spacing, h = scroll remainder, h(page) = page coerced into range, f/g = max/min scroll position,
   i = last scroll delta, E/F = last scroll went forward/backward, o = last measure result, g(result, ...) = apply it,
   w = remeasurement, A_3 = placement invalidator, r = nearest range, s = settled page, j = scrollable state,
   v_4 = awaits the first layout. Scrolling goes through DispatchingLambda tag 0, as PagerState's own performScroll. */
package app.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.lazy.layout.J_2
import kotlinx.coroutines.CompletableDeferred

abstract class PagerState(initialPage: Int, initialPageOffsetFraction: Float) {
    abstract val maxOffset: Int

    @JvmField val c = PagerScrollState(initialPage, initialPageOffsetFraction, this)
    @JvmField var h = 0f
    @JvmField var i = 0f
    @JvmField var f = Long.MAX_VALUE
    @JvmField var g = 0L
    @JvmField val E: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val F: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val o: MutableState<Any?> = mutableStateOf(null)
    @JvmField val w: MutableState<Any?> = mutableStateOf(null)
    @JvmField val A_3: MutableState<Unit> = mutableStateOf(Unit, androidx.compose.runtime.neverEqualPolicy())
    @JvmField val r = J_2(initialPage)
    @JvmField val s = mutableIntStateOf(initialPage)
    @JvmField val v_4 = AwaitFirstLayout()
    val programmaticScrollTargetPage = mutableIntStateOf(-1)
    var density = PagerDensity(Density(1f))
    val scrollableState = ScrollState(this)
    val j get() = scrollableState
    val scrollingForward get() = E

    fun i(): Int = c.currentPageState.intValue
    fun currentPage(): Int = i()
    fun j(): Float = c.pageOffsetState.floatValue
    fun currentPageOffsetFraction(): Float = j()
    val firstVisiblePage: Int get() = (o.value as PagerMeasureResult?)?.h?.index ?: i()
    fun pageSize(): Int = (o.value as PagerMeasureResult?)?.b ?: 0
    fun n(): Int = (o.value as PagerMeasureResult?)?.let { it.b + it.c } ?: 0
    fun layoutInfo() = PagerLayoutInfo(pageSize(), (o.value as PagerMeasureResult?)?.c ?: 0)
    fun coerceInPageRange(page: Int): Int = if (maxOffset > 0) page.coerceIn(0, maxOffset - 1) else 0
    fun h(page: Int): Int = coerceInPageRange(page)

    /** Takes a measure result: its page and offset become the scroll position. */
    fun g(result: PagerMeasureResult, visibleItemsStayedTheSame: Boolean) {
        o.value = result
        c.currentPageState.intValue = result.i?.index ?: 0
        c.pageOffsetState.floatValue = result.j
        if (!visibleItemsStayedTheSame) r.a(firstVisiblePage)
    }

    class PagerDensity(private val density: Density) {
        fun toPx(dp: Dp): Float = with(density) { dp.toPx() }
    }

    class PagerLayoutInfo(private val pageSize: Int, private val pageSpacing: Int) {
        fun pageSize() = pageSize
        fun pageSpacing() = pageSpacing
    }

    /** ScrollableState: a delta is dispatched to the pager's scroll callback, which returns what it consumed. */
    class ScrollState(private val state: PagerState) {
        private var inProgress = false
        fun isScrollInProgress(): Boolean = inProgress
        fun b(): Boolean = inProgress

        fun dispatchRawDelta(delta: Float): Float = -(DispatchingLambda(state, 0).invoke(-delta) as Float)

        /**
         * In this stub there is no mutex, so overlapping scrolls run together; PagerState.scroll
         * cancels the earlier one.
         */
        suspend fun <T> scroll(block: suspend ScrollState.() -> T): T {
            inProgress = true
            try { return block() } finally { inProgress = false }
        }
    }

    class AwaitFirstLayout {
        private val laidOut = CompletableDeferred<Unit>()
        fun onLaidOut() { laidOut.complete(Unit) }
        suspend fun c() = laidOut.await()
    }
}
