/*
 * The effect calls createCompositionCoroutineScope (e) and DisposableEffect (a).
 */
@file:OptIn(InternalComposeApi::class)

package H

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object V_2 {
    @JvmStatic
    fun e(composer: Composer): CoroutineScope {
        val context = composer.applyCoroutineContext
        return CoroutineScope(context + Job(context[Job]))
    }

    @JvmStatic
    fun a(key: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: Composer) =
        composer.runComposable { DisposableEffect(key) { effect(this) } }
}
