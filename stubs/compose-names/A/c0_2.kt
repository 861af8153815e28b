/*
 * androidx.compose.foundation.pager.rememberPagerState.
 */
package A

import H.runComposable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer

object c0_2 {
    @JvmStatic
    fun b(pageCount: () -> Int, composer: Composer): PagerState = composer.runComposable { rememberPagerState(pageCount = pageCount) }
}
