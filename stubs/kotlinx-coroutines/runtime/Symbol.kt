/* Stand-in for kotlinx.coroutines' internal Symbol: a named marker object. */
package runtime

class Symbol(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}
