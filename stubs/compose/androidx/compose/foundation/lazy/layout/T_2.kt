/* Stand-in for Compose foundation's internal LazySaveableStateHolder (obfuscated name
   T_2): asks the parent registry whether a lazy item's state can be saved. */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.saveable.SaveableStateRegistry

class T_2(val parentRegistry: SaveableStateRegistry?, restored: Map<String, List<Any?>>) {
    fun canBeSaved(value: Any) = parentRegistry?.canBeSaved(value) ?: true
}
