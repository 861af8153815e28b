/*
 * PagerState.scrollToPage.
 */
package A

import androidx.compose.foundation.pager.PagerState

object b0_2 {
    @JvmStatic
    suspend fun s(state: PagerState, page: Int) = state.scrollToPage(page)
}
