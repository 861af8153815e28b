/* Compose's boundsInWindow under the name the code uses. */
package layout

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

object LayoutBounds {
    fun boundsOf(coordinates: LayoutCoordinates): Rect = coordinates.boundsInWindow()
}
