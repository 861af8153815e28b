/*
 * The remembered holder of a composition's coroutine scope, which cancels the scope when it leaves the composition.
 */
package H

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class E_2(val b: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = b.cancel()
    override fun onAbandoned() = b.cancel()
}
