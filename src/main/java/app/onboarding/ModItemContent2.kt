/*
 * Acts as a two-argument function whose behavior is set by the constructor that built it. Mode 0
 * holds a mod and a SelectModAction, and when called with a Composer and change flags it draws
 * CollectionScreenKt.ModCard. Mode 1 holds a v_2 holder and a block. Called with a
 * SubcomposeMeasureScope and Constraints, it wraps the scope in an H_2 and returns the block's
 * MeasureResult.
 */
package app.onboarding

import androidx.compose.foundation.lazy.layout.H_2
import androidx.compose.foundation.lazy.layout.v_2
import androidx.compose.runtime.Composer
import recompose.ChangeFlags.update as updateChangedFlags
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import org.landato.mansionhouse.tacohomodel.tacohoMod

class ModItemContent2: Function2<Any?, Any?, Any?> {
    val mode: Int
    val context: Any
    val content: Function<*>

    constructor(holder: v_2, block: Function2<Any?, Any?, Any?>) {
        mode = 1
        context = holder
        content = block
    }

    constructor(mod: tacohoMod, action: SelectModAction, i: Int) {
        mode = 0
        context = mod
        content = action
    }

    // Mode 0 redraws the mod card, other modes run the wrapped measure block.
    override operator fun invoke(o: Any?, o1: Any?): Any? {
        return when (mode) {
            0 -> {
                // The arguments are cast without checks. Calling a mode with the other mode's
                // argument types throws ClassCastException.
                val composer = o as Composer
                (o1 as Number).toInt()
                val i = updateChangedFlags(9)
                CollectionScreenKt.ModCard(
                    context as tacohoMod,
                    content as SelectModAction,
                    composer,
                    i
                )
                Unit
            }

            else -> {
                val scope = o as SubcomposeMeasureScope
                val constraints = o1 as Constraints
                val measureScope = H_2(context as v_2, scope)
                // The wrapped block must take the H_2 scope and the constraints and return a
                // MeasureResult. Any other result fails the cast.
                @Suppress("UNCHECKED_CAST")
                (content as Function2<Any?, Any?, Any?>).invoke(measureScope, constraints) as MeasureResult
            }
        }
    }

}
