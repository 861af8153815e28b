/* Stand-in for Compose's RememberObserver, under the name the code uses (attach = remembered, detach = forgotten). */
package dispatch

import androidx.compose.runtime.RememberObserver

interface CompositionObserver : RememberObserver {
    fun onAttach()
    fun onDetach()
    fun onAbandon()

    override fun onRemembered() = onAttach()
    override fun onForgotten() = onDetach()
    override fun onAbandoned() = onAbandon()
}
