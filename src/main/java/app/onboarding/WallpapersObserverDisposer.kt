/*
 * When its Compose effect is disposed, removes its WallpapersObserver from the owner's lifecycle.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class WallpapersObserverDisposer(
    val owner: LifecycleOwner,
    val observer: WallpapersObserver
): DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
