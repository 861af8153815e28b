package app.pager

import androidx.compose.foundation.lazy.layout.J_2
import floats.ParcelableSnapshotMutableFloatState
import snapshots.ParcelableSnapshotMutableIntState
import floats.FloatStates
import snapshots.IntStates

/**
 * Keeps the page and in-page offset as snapshot state, so readers during composition or layout see
 * later writes.
 */
class PagerScrollState(page: Int, pageOffset: Float, val pagerState: PagerState)
{
    val currentPageState: ParcelableSnapshotMutableIntState = IntStates.mutableIntState(page)
    val pageOffsetState: ParcelableSnapshotMutableFloatState = FloatStates.mutableFloatState(pageOffset)
    val prefetchState: J_2 = J_2(page)
    var isPendingScroll = false
    var pendingResult: Any? = null
}
