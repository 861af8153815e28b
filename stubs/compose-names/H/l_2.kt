/*
 * Stand-in name for H.l_2, as the app's compiled-form files call it: androidx.compose.runtime.Composer.
 */
package H

import androidx.compose.runtime.Composer

typealias l_2 = Composer
