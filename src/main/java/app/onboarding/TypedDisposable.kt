/*
 * Ends a DisposableEffect by removing a lifecycle observer from its owner, with the branch chosen
 * by track id.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class TypedDisposable(
    private val track: Int,
    private val owner: LifecycleOwner,
    private val reference: Any
) : DisposableEffectResult {
    override fun dispose() {
        when (track) {

            PageLifecycleObserver.TRACK_MAIN -> {
                // The cast requires reference to be a PageLifecycleObserver. Track values other
                // than these two remove nothing.
                owner.lifecycle.removeObserver(reference as PageLifecycleObserver)
            }

            PageLifecycleObserver.TRACK_MORE -> {
                owner.lifecycle.removeObserver(reference as PageLifecycleObserver)
            }
        }
    }
}
