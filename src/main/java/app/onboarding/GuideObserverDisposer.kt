/*
 * Detaches the stored observer from the owner's lifecycle when the Compose effect is disposed. All
 * three kind branches make the same removal call, so kind does not change what happens.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class GuideObserverDisposer(
    val owner: LifecycleOwner,
    val observer: LifecycleEventObserver,
    val kind: Int
): DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                owner.lifecycle.removeObserver(observer)
            }

            1 -> {
                owner.lifecycle.removeObserver(observer)
            }

            else -> {
                owner.lifecycle.removeObserver(observer)
            }
        }
    }
}
