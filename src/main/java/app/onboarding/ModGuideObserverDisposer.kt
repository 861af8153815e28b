/*
 * Removes the observer from the owner's lifecycle when its Compose effect leaves composition. Both
 * branches do the same removal, whatever the kind.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver

class ModGuideObserverDisposer(
    val owner: LifecycleOwner,
    val observer: LifecycleEventObserver,
    val kind: Int
): DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                owner.lifecycle.removeObserver(observer)
            }

            else -> {
                owner.lifecycle.removeObserver(observer)
            }
        }
    }
}
