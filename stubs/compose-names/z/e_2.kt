/*
 * Stand-in name for z.e_2, as the app's compiled-form files call it: androidx.compose.foundation.lazy.LazyItemScope.
 */
package z

import androidx.compose.foundation.lazy.LazyItemScope

typealias e_2 = LazyItemScope
