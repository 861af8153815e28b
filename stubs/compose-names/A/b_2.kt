/*
 * Stand-in name for A.b_2, as the app's compiled-form files call it: androidx.compose.foundation.pager.PagerState; i() is its current page.
 */
package A

import androidx.compose.foundation.pager.PagerState

typealias b_2 = PagerState

fun PagerState.i() = currentPage
