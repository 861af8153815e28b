/*
 * Detaches an observer from its owner's lifecycle when the disposable effect ends; dispose
 * requires the observer to be an ActivityLifecycleObserver, or the cast throws ClassCastException.
 */
package app.onboarding


import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

public class LifecycleObserverRemover(public val owner: LifecycleOwner, public val observer: LifecycleObserver, public val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        // Every kind value, including ones other than 0 and 1, removes the same observer the same
        // way.
        when (kind) {
            0 -> {
                owner.lifecycle
                    .removeObserver(observer as ActivityLifecycleObserver)
            }
            1 -> {
                owner.lifecycle
                    .removeObserver(observer as ActivityLifecycleObserver)
            }
            else -> {
                owner.lifecycle
                    .removeObserver(observer as ActivityLifecycleObserver)
            }
        }
    }
}
