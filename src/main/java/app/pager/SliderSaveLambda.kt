/*
 * Saves the page, the offset fraction clamped to ±0.5 and maxOffset, in the order
 * SliderRestoreLambda reads them.
 */
package app.pager

import androidx.compose.runtime.saveable.SaverScope

object SliderSaveLambda : (SaverScope, SliderState) -> List<Any> {
    override fun invoke(scope: SaverScope, state: SliderState): List<Any> = listOf(
        state.currentPage(),
        state.currentPageOffsetFraction().coerceIn(-0.5f, 0.5f),
        state.maxOffset,
    )
}
