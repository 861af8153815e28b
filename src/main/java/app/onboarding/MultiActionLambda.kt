/*
 * One function object that does one of five jobs chosen by kind, casting target and payload to
 * whatever that kind needs. Kinds 0 to 3 each have their own branch and any other kind falls to
 * the last one. A target or payload of the wrong type for the chosen kind fails at its cast with a
 * ClassCastException.
 */
package app.onboarding

import android.os.Handler
import android.os.Looper
import android.view.View

class MultiActionLambda(val kind: Int, val target: Any?, val payload: Any?) : (Any?) -> Any? {

    @Override
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0: p1 must be a Number; its int value is posted in a PostedRunnable to a
                // Handler on the target Looper, so the listener runs later on that looper's
                // thread, not during this call.
                val value = (p1 as Number).toInt()
                Handler(target as Looper).post(PostedRunnable(payload as ListenerTarget, value, 0))
                return Unit
            }
            1 -> {
                (target as H.I_2).r(p1)
                // Kind 1 allows a null payload; then only target.r(p1) runs.
                val callback = payload as q.F_2?
                callback?.d(p1)
                return Unit
            }
            2 -> {
                // Kind 2 switches on the ordinal: 0 calls target, 1 does nothing, 2 calls payload,
                // and any other value throws w7.k_2(0). Every handled case returns 1.0f.
                when ((p1 as s.B_2).ordinal) {
                    0 -> (target as s.Q_2).a()
                    1 -> {}
                    2 -> (payload as s.T_2).a()
                    else -> throw w7.k_2(0)
                }
                return 1.0f
            }
            3 -> {
                val id = p1 as String
                val nextId = (payload as i7.b_2).b(id)
                (target as View).nextFocusUpId = nextId
                return Unit
            }
            else -> {
                // Hands the pending value to the callback and resets it
                val holder = target as v.a0_2
                // The field is zeroed before payload runs, so the callback receives the old value,
                // and a read of holder.e from inside the callback sees 0.0f.
                val pending = holder.e
                holder.e = 0.0f
                @Suppress("UNCHECKED_CAST")
                (payload as (Any?) -> Any?).invoke(pending)
                return Unit
            }
        }
    }
}
