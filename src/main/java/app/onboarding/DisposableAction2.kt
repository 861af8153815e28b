/*
 * Undoes one registration when a Compose disposable effect ends: kind 0 removes a lifecycle
 * observer, kind 1 removes the listener from the owner's j collection, and any other kind
 * unregisters component callbacks from the application context.
 */
package app.onboarding

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class DisposableAction2(val kind: Int, val owner: Any, val listener: Any) : DisposableEffectResult {
    override fun dispose() {
        // The kind must match the owner and listener types given, or the cast throws at dispose
        // time.
        when (kind) {
            0 -> {
                val lifecycleOwner = owner as LifecycleOwner
                val observer = listener as PageLifecycleObserver
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
            1 -> {
                val dsi = owner as t.W_2
                dsi.j.remove(listener as t.W_2)
            }
            else -> {
                val context = owner as Context
                val callbacks = listener as t0.I_2
                context.applicationContext.unregisterComponentCallbacks(callbacks)
            }
        }
    }
}
