package app.core

/**
 * String outline: twoInts(a, b, p, s) is p, a, s and b in that order, as [TaskAdapter.formatIndexed].
 */
object Concat {
    @JvmStatic
    fun twoInts(value: Int, bound: Int, prefix: String, suffix: String): String = prefix + value + suffix + bound
}
