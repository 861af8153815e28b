/* Stand-in for Compose animation-core's FloatSpringSpec and FloatAnimationSpec, under the names the code uses. */
package paging

import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec

typealias PageItem = FloatSpringSpec
typealias PageItemBase = FloatAnimationSpec
