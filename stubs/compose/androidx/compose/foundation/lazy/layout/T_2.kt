/* Stand-in for Compose foundation's internal LazySaveableStateHolder (obfuscated name
   T_2): saves the lazy items' state into the parent registry, starting from the restored values. */
package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.saveable.SaveableStateRegistry

class T_2(val parentRegistry: SaveableStateRegistry?, restored: Map<String, List<Any?>>) {
    val restoredValues = restored.toMutableMap()

    fun canBeSaved(value: Any) = parentRegistry?.canBeSaved(value) ?: true
}
