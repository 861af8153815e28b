/*
 * Stand-in name for H.S_2, as the app's compiled-form files call it: androidx.compose.runtime.DisposableEffectScope.
 */
package H

import androidx.compose.runtime.DisposableEffectScope

typealias S_2 = DisposableEffectScope
