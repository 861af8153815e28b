/*
 * Packs three unrelated two-argument callbacks into one function object: kind picks the branch and
 * target holds what that branch casts it to. Kind 0 handles a purchase result, kind 1 draws
 * composable content kept in a state, and any other kind, including the 2 set by the secondary
 * constructor, runs a saver function and checks what it returns. Every branch casts its arguments
 * without checking, so a kind paired with the wrong arguments throws ClassCastException.
 */
package app.onboarding

import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaverScope
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohoAtacoho

class ActionLambda(val target: Any, val kind: Int) : (Any?, Any?) -> Any? {
    constructor(onDone: (Any?, Any?) -> Any?) : this(kind = 2, target = onDone)

    override fun invoke(object1: Any?, object2: Any?): Any? {
        return when (kind) {
            0 -> {
                val transaction = object1 as StoreTransaction
                val customerInfo = object2 as CustomerInfo
                // A purchase whose customer has no active subscription leaves the flag and
                // navigation untouched.
                if (customerInfo.activeSubscriptions.isNotEmpty()) {
                    val x = target as MainActivity
                    Log.d("dev", "tacohoAtacoho.isSubs = true")
                    tacohoAtacoho.loaded = true
                    x.getNavController().l("tacohoLoadPtacoho", LoadSubscriptionsRoute.instance)
                }
                return Unit
            }
            1 -> {
                val composer = object1 as Composer
                // With flags 6, 6 and 3 is 2, so a skipping composer jumps past the group.
                if (((object2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = target as MutableState<(Composer, Int) -> Any?>
                    content.value.invoke(composer, 0)
                }
                return Unit
            }
            else -> {
                val scope = object1 as SaverScope
                val input = object2
                val res = (target as (SaverScope, Any?) -> List<Any?>).invoke(scope, input)
                res.forEach {
                    if (it != null && !scope.canBeSaved(it)) {
                        throw IllegalArgumentException("item can't be saved")
                    }
                }
                // An empty result becomes null; otherwise a fresh ArrayList copy is returned.
                val r: List<Any?>? = if (res.isEmpty()) { null } else { ArrayList(res) }
                r
            }
        }
    }
}
