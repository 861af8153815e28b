/*
 * Stand-in name for H.Q_2, as the app's compiled-form files call it: androidx.compose.runtime.DisposableEffectResult, whose dispose is named a.
 */
package H

import androidx.compose.runtime.DisposableEffectResult

interface Q_2 : DisposableEffectResult {
    fun a()

    override fun dispose() = a()
}
