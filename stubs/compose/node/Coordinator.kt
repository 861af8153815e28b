/* Stand-in for Compose's internal NodeCoordinator as the code reads it: its measured size (packed IntSize)
   and its tail node. */
package node

open class Coordinator(@JvmField var measuredSize: Long) {
    class Tail {
        @JvmField var isAttached = false
    }

    private val tail = Tail()

    fun tailNode(): Tail = tail
}
