/*
 * androidx.compose.runtime.mutableStateOf.
 */
package H

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object w_2 {
    @JvmStatic
    fun <T> d(value: T, policy: SnapshotMutationPolicy<T>) = mutableStateOf(value, policy)
}
