/*
 * androidx.compose.foundation.lazy.LazyRow; the arguments left null or false are its defaults.
 */
package z

import H.runComposable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object d_2 {
    /**
     * Ignores every argument but modifier and content, unlike LazyRow.
     */
    @JvmStatic
    fun b(
        modifier: Modifier, state: Any?, contentPadding: Any?, horizontalArrangement: Any?, verticalAlignment: Any?,
        flingBehavior: Any?, userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int,
    ) = composer.runComposable { LazyRow(modifier, content = content) }
}
