/*
 * Disposable effect result that removes observer from target's lifecycle on dispose: kind 0
 * expects a PageLifecycleObserver, kind 1 a SubscriptionPageObserver, and other kinds do nothing.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner


class ObserverRemover(
    val kind: Int,
    val target: Any?,
    val observer: Any?,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (target as LifecycleOwner).lifecycle.removeObserver(observer as PageLifecycleObserver)
            1 -> (target as LifecycleOwner).lifecycle.removeObserver(observer as SubscriptionPageObserver)
        }
    }
}
