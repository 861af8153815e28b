/* Stand-in for Compose animation-core's AnimationVector as the code reads it (count, valueAt); its own size and
   get are internal. */
package paging

class PageSource(private vararg val values: Float) {
    fun count(): Int = values.size
    fun valueAt(index: Int): Float = values[index]
}
