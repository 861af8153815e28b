/*
 * A suspending wrapper that passes its pager state and position to A.b0_2.s.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerState

class WallpaperRefreshContinuation(val source: PagerState, val position: Int) {
    suspend fun invokeSuspend() {
        A.b0_2.s(source, position)
    }
}
