/*
 * Both methods pass their arguments unchanged to ParserHelper, and @JvmStatic makes them callable
 * from Java as static methods.
 */
package util

import app.tasks.ParserHelper

/**
 * [ParserHelper.buildString] and [ParserHelper.concatInt] under the names ConfigHolder calls.
 */
object StringBuilding {
    @JvmStatic
    fun builderOf(value: Int, prefix: String, suffix: String): StringBuilder = ParserHelper.buildString(value, prefix, suffix)

    @JvmStatic
    fun wrap(value: Int, prefix: String, suffix: String): String = ParserHelper.concatInt(value, prefix, suffix)
}
