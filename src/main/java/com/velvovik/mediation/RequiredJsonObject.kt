package com.velvovik.mediation

import org.json.JSONException
import org.json.JSONObject

class RequiredJsonObject : JSONObject {
    /**
     * Initialize new JSON object from string.
     * @throws JSONException If parsing JSON fails
     */
    @Throws(JSONException::class)
    constructor(json: String?) : super(json)

    /**
     * Get a required string stored under the `banner_` key with the given name.
     * @param name the key suffix to look for
     * @throws MissingFieldException if the value is missing or empty
     */
    fun getBanner(name: String): String = getString("banner_$name")

    /**
     * Get a required string stored under the `inter_` key with the given name.
     * @param name the key suffix to look for
     * @throws MissingFieldException if the value is missing or empty
     */
    fun getInterstitial(name: String): String = getString("inter_$name")

    /**
     * Get a required string stored under the `reward_` key with the given name.
     * @param name the key suffix to look for
     * @throws MissingFieldException if the value is missing or empty
     */
    fun getReward(name: String): String = getString("reward_$name")

    /**
     * Get a required int associated with a key.
     * @param name the key to look for
     * @throws MissingFieldException if the value is missing or zero
     */
    override fun getInt(name: String): Int {
        // Zero counts as missing, so a stored 0 cannot be read as a required value.
        val result = optInt(name, 0)
        if (result == 0) throw MissingFieldException(name)
        return result
    }

    /**
     * Get a required long associated with a key.
     * @param name the key to look for
     * @throws MissingFieldException if the value is missing or zero
     */
    override fun getLong(name: String): Long {
        // As with getInt, a stored 0L is treated as a missing field.
        val result = optLong(name, 0)
        if (result == 0L) throw MissingFieldException(name)
        return result
    }

    /**
     * Get a required string associated with a key.
     * @param name the key to look for
     * @throws MissingFieldException if the value is missing or empty
     */
    override fun getString(name: String): String {
        // optString yields an empty string for an absent key, so absent and empty values both
        // throw.
        val result = optString(name)
        if (result.isEmpty()) throw MissingFieldException(name)
        return result
    }

    override fun opt(name: String?): Any? {
        // A null name returns null instead of reaching the base lookup.
        return if (name == null) null else super.opt(name)
    }
}
