/*
 * androidx.compose.ui.Modifier;
 * a_2.a is the empty Modifier.
 */
package T

import androidx.compose.ui.Modifier

object f_2 {
    object a_2 {
        @JvmField val a: Modifier = Modifier
    }
}
