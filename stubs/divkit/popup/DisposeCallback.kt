/* Stand-in for the merged dispose lambda the pager's effects return: kind 0 dismisses a popup, kind 2
   releases a pinned lazy item. */
package popup

import androidx.compose.foundation.lazy.layout.K_2
import androidx.compose.runtime.DisposableEffectResult

class DisposeCallback(val target: Any, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (target as PopupDialog).dismiss()
            else -> (target as K_2).release()
        }
    }
}
