/*
 * Suspending helper the skins screen's Next button launches; it forwards pager and page to
 * A.b0_2.s.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerState

internal suspend fun PageScrollNext(pager: PagerState, page: Int) {
    A.b0_2.s(pager, page)
}
