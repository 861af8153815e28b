package util

/**
 * String builder outlines, as [app.tasks.ParserHelper.buildString] and [app.tasks.ParserHelper.concatInt].
 */
object StringBuilding {
    @JvmStatic
    fun builderOf(value: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    @JvmStatic
    fun wrap(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
