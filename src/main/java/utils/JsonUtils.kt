package utils

import com.google.gson.Gson

/**
 * Parses stored JSON; null for a null or empty string.
 */
object JsonUtils {
    /**
     * Gson gives null for a null or empty string; malformed JSON throws.
     */
    fun <T> fromJson(json: String?, cls: Class<T>): T? = Gson().fromJson(json, cls)
}
