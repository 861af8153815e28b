/* Stand-in for Compose's mutableStateOf(value, policy), under the name the code uses. */
package dispatch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object RememberHelper {
    fun createState(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)
}
