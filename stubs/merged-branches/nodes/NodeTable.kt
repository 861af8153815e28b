/*
 * Plain stand-in for an open-addressed table of node entries by id, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package nodes

class NodeTable {
    val keys = IntArray(0)
    val values = arrayOfNulls<Any?>(0)
    val metadata = LongArray(0)

    fun get(id: Int): Any? = null
}
