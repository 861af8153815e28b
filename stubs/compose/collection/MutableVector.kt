/* Stand-in for Compose's MutableVector (its array constructor is internal there); content gives the initial capacity. */
package collection

class MutableVector<T>(content: Array<T?>) {
    private val items = ArrayList<T>(content.size)

    val size: Int get() = items.size

    fun add(element: T): Boolean = items.add(element)

    fun addAll(index: Int, elements: List<T>): Boolean = items.addAll(index, elements)

    fun isNotEmpty(): Boolean = items.isNotEmpty()

    fun removeAt(index: Int): T = items.removeAt(index)
}
