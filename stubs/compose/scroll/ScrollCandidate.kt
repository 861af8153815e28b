/* Stand-in for Compose's ScrollCaptureCandidate (package-private there). */
package scroll

import androidx.compose.ui.layout.LayoutCoordinates
import semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

data class ScrollCandidate(
    val node: SemanticsNode,
    val depth: Int,
    val viewportBoundsInWindow: IntRect,
    val coordinates: LayoutCoordinates,
)
