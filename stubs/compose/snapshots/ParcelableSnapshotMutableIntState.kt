/* Stand-in for Compose runtime's ParcelableSnapshotMutableIntState (internal there),
   with its obfuscated setter b. */
package snapshots

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

class ParcelableSnapshotMutableIntState(value: Int) : MutableIntState by mutableIntStateOf(value) {
    fun b(value: Int) {
        intValue = value
    }
}
