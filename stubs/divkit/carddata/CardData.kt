/* Stand-in for DivKit's DivData: a card's JSON. */
package carddata

import org.json.JSONObject

class CardData(private val json: JSONObject) {
    fun toJson(): JSONObject = json
}
