/*
 * androidx.compose.foundation.layout.Arrangement: a SpaceEvenly, b Top, c Center.
 */
package y

import androidx.compose.foundation.layout.Arrangement

object a_2 {
    @JvmField val a = Arrangement.SpaceEvenly
    @JvmField val b = Arrangement.Top
    @JvmField val c = Arrangement.Center
}
