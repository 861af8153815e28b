/* Stand-in for Compose runtime's ParcelableSnapshotMutableFloatState (internal there),
   with its obfuscated getter e and setter j. */
package floats

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

class ParcelableSnapshotMutableFloatState(value: Float) : MutableFloatState by mutableFloatStateOf(value) {
    fun e(): Float = floatValue

    fun j(value: Float) {
        floatValue = value
    }
}
