/*
 * Stand-in name for H.u1_2, as the app's compiled-form files call it: androidx.compose.runtime.structuralEqualityPolicy.
 */
package H

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object u1_2 {
    @JvmStatic
    val a: SnapshotMutationPolicy<Any?> get() = structuralEqualityPolicy()
}
