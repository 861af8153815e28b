package app.onboarding

import androidx.lifecycle.c

class ObserverRemover(
    val kind: Int,
    val target: Any?,
    val observer: Any?,
) : H.Q_2 {
    /**
     * Each kind expects a matching target and observer type. A mismatch throws ClassCastException.
     */
    override fun a() {
        when (kind) {
            0 -> (target as androidx.lifecycle.q_2).lifecycle.c(observer as PageLifecycleObserver)
            1 -> (target as androidx.lifecycle.q_2).lifecycle.c(observer as SubscriptionPageObserver)
        }
    }
}
