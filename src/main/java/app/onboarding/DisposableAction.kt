/*
 * Wraps one of two cleanups as a Compose DisposableEffectResult. Kind 0 removes a
 * LifecycleCallbackObserver from its owner's lifecycle, and any other kind unregisters
 * ComponentCallbacks from the application context.
 */
package app.onboarding

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

private class DisposableAction(
	private val kind: Int,
	private val first: Any,
	private val second: Any
) : DisposableEffectResult {

	override fun dispose() {
		when (kind) {
			// The casts throw ClassCastException if first and second don't match kind.
			0 -> (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleCallbackObserver)
			else -> (first as Context).applicationContext.unregisterComponentCallbacks(second as ComponentCallbacks)
		}
	}
}

/** Removes the about page's observer from its owner when the page leaves. */
internal fun aboutObserverRemover(owner: LifecycleOwner, observer: LifecycleCallbackObserver): DisposableEffectResult =
	DisposableAction(0, owner, observer)
