/* Stand-in for Compose's ProvidableCompositionLocal made by compositionLocalOf (obfuscated name H.T_2); its
   own constructor is internal, so this holds one and passes current/provides through. */
package H

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

class T_2<T>(defaultFactory: () -> T) {
    val local: ProvidableCompositionLocal<T> = compositionLocalOf(defaultFactory = defaultFactory)

    val current: T
        @Composable @ReadOnlyComposable get() = local.current

    infix fun provides(value: T): ProvidedValue<T> = local provides value
}
