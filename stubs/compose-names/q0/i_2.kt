/*
 * androidx.compose.ui.layout.ContentScale; a_2.e is ContentScale.None, as the source-form pages use for the same overlay.
 */
package q0

import androidx.compose.ui.layout.ContentScale

object i_2 {
    object a_2 {
        @JvmField val e = ContentScale.None
    }
}
