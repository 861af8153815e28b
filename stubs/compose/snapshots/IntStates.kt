/* Stand-in for Compose runtime's mutableIntStateOf, under the name the code uses. */
package snapshots

object IntStates {
    fun mutableIntState(value: Int) = ParcelableSnapshotMutableIntState(value)
}
