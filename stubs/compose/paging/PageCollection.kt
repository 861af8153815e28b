/* Stand-in for Compose animation-core's internal Animations: one float animation spec per vector component. */
package paging

import androidx.compose.animation.core.FloatAnimationSpec

interface PageCollection {
    operator fun get(index: Int): FloatAnimationSpec
}
