/*
 * Holds the observable page index and page offset that scrolling writes; prefetchState starts at
 * the same page.
 */
package app.pager

import androidx.compose.foundation.lazy.layout.J_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf

class PagerScrollState(page: Int, pageOffset: Float, val pagerState: PagerState)
{
    val currentPageState: MutableIntState = mutableIntStateOf(page)
    /**
     * DispatchingLambda adds fractional page moves here when it cannot shift a measure result in
     * place.
     */
    val pageOffsetState: MutableFloatState = mutableFloatStateOf(pageOffset)
    val prefetchState: J_2 = J_2(page)
    var isPendingScroll = false
    var pendingResult: Any? = null
}
