/* Stand-in for DivKit's Variable: a named card variable as JSON. */
package variables

import org.json.JSONObject

class StoredVariable(val name: String, val value: Any?) {
    fun toJson(): JSONObject = JSONObject().put("name", name).put("value", value)
}
