/*
 * The composition local holder; a_6 is LocalLifecycleOwner.
 */
package t1

import androidx.lifecycle.compose.LocalLifecycleOwner

object a_2 {
    @JvmField val a_6 = LocalLifecycleOwner
}
