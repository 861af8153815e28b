/*
 * androidx.compose.runtime.internal.ComposableLambdaImpl (composableLambdaInstance), here the content of a lazy list item.
 */
package P

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

fun a_2(key: Int, block: Any, tracked: Boolean): @Composable LazyItemScope.() -> Unit =
    unchecked(composableLambdaInstance(key, tracked, block))

/** A ComposableLambda is every FunctionN at once, which Kotlin's checked cast to one arity refuses. */
@Suppress("UNCHECKED_CAST")
internal fun <T> unchecked(value: Any): T = value as T
