/*
 * androidx.compose.ui.Alignment; a_3 is its companion: a TopStart, e Center, j Top, k CenterVertically, l Start, m CenterHorizontally.
 */
package T

import androidx.compose.ui.Alignment

object a_2 {
    object a_3 {
        @JvmField val a = Alignment.TopStart
        @JvmField val e = Alignment.Center
        @JvmField val j = Alignment.Top
        @JvmField val k = Alignment.CenterVertically
        @JvmField val l = Alignment.Start
        @JvmField val m = Alignment.CenterHorizontally
    }
}
