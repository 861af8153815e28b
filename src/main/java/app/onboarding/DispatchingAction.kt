/*
 * Wraps a target and an integer kind into a no-argument function. Invoking it casts the target to
 * the type that kind expects, then either calls it or writes a field on it.
 */
package app.onboarding

import android.os.SystemClock

// Runs one of several actions, chosen by kind, on the given target.
class DispatchingAction(val target: Any?, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 and 1 call the target and discard its result, returning Unit, while kind 2
        // returns the target's own result. Any kind other than 0 to 3 takes the else branch, so a
        // target of the wrong type fails at its cast with a ClassCastException.
        when (kind) {
            0 -> {
                (target as () -> Any?).invoke()
                return Unit
            }
            1 -> {
                (target as () -> Any?).invoke()
                return Unit
            }
            2 -> return (target as () -> Any?).invoke()
            3 -> {
                val timer = p6.l_2.m(target as p6.l_2)
                timer.g = SystemClock.uptimeMillis()
                return Unit
            }
            else -> {
                val state = target as t.D_2
                val transition = state.e
                // With no transition set, f is reset to 0L; otherwise the transition's value is
                // read as a Number and widened to Long.
                state.f = if (transition != null) (transition.l.value as Number).toLong() else 0L
                return Unit
            }
        }
    }
}
