/*
 * Stand-in name for A.O_2, as the app's compiled-form files call it: androidx.compose.foundation.pager.PagerScope.
 */
package A

import androidx.compose.foundation.pager.PagerScope

typealias O_2 = PagerScope
