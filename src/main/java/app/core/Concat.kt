package app.core

/**
 * [TaskAdapter.formatIndexed] under the name ConfigHolder calls.
 */
object Concat {
    @JvmStatic
    fun twoInts(value: Int, bound: Int, prefix: String, suffix: String): String = TaskAdapter.formatIndexed(value, bound, prefix, suffix)
}
