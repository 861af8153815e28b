package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Kinds 0–2 remove a PageLifecycleObserver2, so another observer throws ClassCastException on
 * dispose.
 */
class MultiObserverRemover(
    val owner: LifecycleOwner,
    val observer: LifecycleEventObserver,
    val kind: Int
) :
    DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0, 1, 2 -> owner.lifecycle.removeObserver(observer as PageLifecycleObserver2)
        }
    }
}
