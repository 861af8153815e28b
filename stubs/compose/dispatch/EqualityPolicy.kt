/* Stand-in for Compose's structuralEqualityPolicy(), under the name the code uses. */
package dispatch

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object EqualityPolicy {
    @JvmField
    val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
