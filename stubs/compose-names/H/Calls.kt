/*
 * The bridge the compiled-form calls use to run a composable with the composer they are handed.
 */
package H

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs content in composer, as the compiled code of a call to it does. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.runComposable(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 1)
