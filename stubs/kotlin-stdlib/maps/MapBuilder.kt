/*
 * Stand-in for Kotlin's collection builder (kotlin.collections.builders.ListBuilder, internal
 * there): its elements, the backing builder of a sub-view, and the read-only flag build() sets.
 */
package maps

class MapBuilder(elements: Collection<Any?> = emptyList()) {
    private val items = ArrayList(elements)
    var backing: MapBuilder? = null
    var isReadOnly = false

    val size: Int get() = items.size

    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    companion object {
        val Empty = MapBuilder().also { it.isReadOnly = true }
    }
}
