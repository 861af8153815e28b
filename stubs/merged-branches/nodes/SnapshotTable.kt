/*
 * Plain stand-in for a table of node snapshots by id, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package nodes

class SnapshotTable {
    private val snapshots = HashMap<Int, NodeSnapshot>()

    fun get(id: Int) = snapshots[id]

    fun put(id: Int, snapshot: NodeSnapshot) {
        snapshots[id] = snapshot
    }

    fun clear() = snapshots.clear()
}
