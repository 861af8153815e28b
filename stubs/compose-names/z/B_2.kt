/*
 * Stand-in name for z.B_2, as the app's compiled-form files call it: androidx.compose.foundation.lazy.LazyListScope; a(content) adds one item.
 */
package z

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

typealias B_2 = LazyListScope

fun LazyListScope.a(content: @Composable LazyItemScope.() -> Unit) = item(content = content)
