/*
 * Jumps to a page without animation. After v_4.c(), it maps the page through h(), resets the
 * offset and the pending result, and requests a remeasure if a Remeasurer is registered.
 */
package app.pager

import layout.Remeasurer

suspend fun scrollToPageSuspendLambda(pagerState: PagerState, page: Int)
{
    pagerState.v_4.c()
    val pageOffsetFraction = 0.0
    require(-0.5 <= pageOffsetFraction && pageOffsetFraction <= 0.5) {
        "pageOffsetFraction 0.0 is not within the range -0.5 to 0.5"
    }
    val position = pagerState.h(page)
    pagerState.c.apply {
        currentPageState.intValue = position
        prefetchState.a(position)
        pageOffsetState.floatValue = 0.0f
        pendingResult = null
    }
    (pagerState.w.value as Remeasurer?)?.remeasure()
}
