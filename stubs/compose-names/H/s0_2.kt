/*
 * Stand-in name for H.s0_2, as the app's compiled-form files call it: androidx.compose.runtime.MutableState.
 */
package H

import androidx.compose.runtime.MutableState

typealias s0_2<T> = MutableState<T>
