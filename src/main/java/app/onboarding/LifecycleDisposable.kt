/*
 * Effect result that undoes a lifecycle or navigation hookup when Compose disposes the effect,
 * choosing what to undo by kind.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

class LifecycleDisposable(
    private val kind: Int,
    private val owner: Any,
    private val watched: Any
) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            // Kinds 0 to 2 expect a LifecycleOwner and the AnalyticsLifecycleObserver that was
            // added to it.
            0, 1, 2 -> {
                val lifecycleOwner = owner as LifecycleOwner
                lifecycleOwner.lifecycle.removeObserver(watched as AnalyticsLifecycleObserver)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val backStackEntries = owner as State<List<NavBackStackEntry>>
                // Otherwise owner is the back stack state, and every entry in it is marked
                // complete on the NavigationListener's state.
                backStackEntries.value.forEach { entry ->
                    (watched as NavigationListener).state().markComplete(entry)
                }
            }
        }
    }
}
