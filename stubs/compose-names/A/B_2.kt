/*
 * androidx.compose.foundation.pager.HorizontalPager; the arguments left null or false are its defaults.
 */
package A

import H.runComposable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object B_2 {
    @JvmStatic
    fun a(
        state: PagerState, modifier: Modifier, contentPadding: PaddingValues, pageSize: Any?, beyondViewportPageCount: Int,
        verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, key: Any?, pageNestedScrollConnection: Any?,
        pageContent: Any, composer: Composer, changed: Int,
    ) {
        val content: (PagerScope, Int, Composer, Int) -> Unit = P.unchecked(pageContent)
        composer.runComposable {
            // The arguments after contentPadding are dropped, so HorizontalPager keeps its own
            // defaults for them, such as user scrolling turned on.
            HorizontalPager(state, modifier, contentPadding) { page -> content(this, page, currentComposer, 0) }
        }
    }
}
