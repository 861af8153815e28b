/*
 * androidx.compose.runtime.structuralEqualityPolicy.
 */
package H

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object u1_2 {
    @JvmStatic
    val a: SnapshotMutationPolicy<Any?> get() = structuralEqualityPolicy()
}
