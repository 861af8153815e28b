/*
 * androidx.compose.runtime.internal.rememberComposableLambda.
 */
package P

import androidx.compose.runtime.Composer
import composeinternals.Internals

object d_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer) = Internals.rememberComposableLambda(key, block, composer)
}
