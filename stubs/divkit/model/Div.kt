/* Stand-in for DivKit's DivBase: a div with its extension list (null when it has none). */
package model

open class Div(private val extensions: List<Any>?) {
    fun extensions(): List<Any>? = extensions
}
