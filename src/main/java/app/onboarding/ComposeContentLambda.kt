/*
 * Adapts an ItemCard call to the two-argument lambda form: invoke casts its first argument to
 * Composer and passes along the stored activity, mode, index and count.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import org.landato.mansionhouse.MainActivity
import recompose.ChangeFlags

public class ComposeContentLambda(public val activity: MainActivity, public val mode: Int, public val index: Int, public val count: Int, public val flags: Int) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        // The changed argument's value is not used; the stored flags, with their lowest bit forced
        // on, feed ChangeFlags.update instead.
        val changed = ChangeFlags.update(flags or 1)
        ItemCard(activity, mode, index, count, composer, changed)
        return Unit
    }
}
