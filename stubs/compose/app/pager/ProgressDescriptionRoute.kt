/* Stand-in for Compose foundation's internal DefaultPositionThreshold (56 dp), under the
   name the pager code uses. */
package app.pager

import androidx.compose.ui.unit.dp

object ProgressDescriptionRoute {
    val positionThreshold = 56.dp
}
