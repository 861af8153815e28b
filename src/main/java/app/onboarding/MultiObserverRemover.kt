package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * kind chooses the removal path. Kinds 0–2 expect a PageLifecycleObserver2; any other kind casts
 * both owner and observer, so a mismatched pair throws ClassCastException on dispose.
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
