/* Stand-in for Compose's FontStyle equality under the name the code uses: sameValue(a, b) is a == b (1 is Italic). */
package text

object TextDecoration {
    fun sameValue(style: Int, other: Int): Boolean = style == other
}
