package app.onboarding

import androidx.lifecycle.c

import androidx.lifecycle.LifecycleOwner
import dispatch.DisposableResult

public class LifecycleObserverRemover(public val owner: LifecycleOwner, public val observer: androidx.lifecycle.o_2, public val kind: Int) : DisposableResult {
    override fun dispose() {
        // All three kinds take the same path. The observer must be an ActivityLifecycleObserver,
        // or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                owner.lifecycle
                    .c(observer as ActivityLifecycleObserver)
            }
            1 -> {
                owner.lifecycle
                    .c(observer as ActivityLifecycleObserver)
            }
            else -> {
                owner.lifecycle
                    .c(observer as ActivityLifecycleObserver)
            }
        }
    }
}
