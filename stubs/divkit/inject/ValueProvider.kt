/* Stand-in for DivKit's javax.inject-style Provider, under the name the code uses. */
package inject

fun interface ValueProvider {
    fun get(): Any?
}
