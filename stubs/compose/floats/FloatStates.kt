/* Stand-in for Compose runtime's mutableFloatStateOf, under the name the code uses. */
package floats

object FloatStates {
    fun mutableFloatState(value: Float) = ParcelableSnapshotMutableFloatState(value)
}
