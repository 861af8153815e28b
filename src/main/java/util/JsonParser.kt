package util

import utils.JsonUtils

/** JsonUtils.fromJson under the name the guide pages call. */
object JsonParser {
    fun <T> parse(json: String?, cls: Class<T>): T? = JsonUtils.fromJson(json, cls)
}
