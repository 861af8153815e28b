/* Stand-in for an R8 message outline: describe(n, a, b) is a, b and n in that order. */
package runtime

object Messages {
    fun describe(value: Int, first: String, second: String): String = first + second + value
}
