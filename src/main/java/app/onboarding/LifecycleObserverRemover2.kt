/*
 * Detaches the given SubscriptionPageObserver from the owner's lifecycle when Compose disposes the
 * effect that returned this object.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverRemover2(
    val owner: LifecycleOwner,
    val observer: SubscriptionPageObserver
) :
    DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
