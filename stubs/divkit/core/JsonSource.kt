/* Stand-in for DivKit's JSON source of a parse failure. */
package core

import org.json.JSONObject

class JsonSource(private val json: JSONObject) {
    fun dump(): String = json.toString()
}
