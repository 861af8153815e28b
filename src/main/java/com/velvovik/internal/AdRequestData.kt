/*
 * Reads one config server JSON answer into mutable fields. Every field is read with a default, so
 * a missing key never throws. A missing string becomes null and a missing array becomes empty.
 * Interval-like ints become -1 where a default is given and 0 otherwise. merge lays a newer answer
 * over this one but copies only the values the other one actually carries. This lets a partial
 * answer update a cached or default configuration without erasing it. applied and remoteLoaded are
 * not read from JSON and start false.
 */
package com.velvovik.internal

import com.velvovik.internal.mediation.NetworkInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * The mediation configuration of one app as the config server answers it: the networks with
 * their settings, the floors per format (one eCPM per network, by index), intervals, geo and
 * privacy values. A missing interval is -1, so the local setting stays.
 */
internal class AdRequestData(json: JSONObject) {
    /**
     * mapObjects drops entries that are not objects. settings keeps the raw JSON text of that
     * value, or "" when it is absent, and rank defaults to 0.
     */
    var networks: List<NetworkInfo> = json.optJSONArray("networks").mapObjects {
        NetworkInfo(
            it.optString("net"),
            it.optString("label"),
            it.opt("settings")?.toString() ?: "",
            it.optInt("rank")
        )
    }
    /**
     * Unlike the other flags, this one defaults to true when the key is missing.
     */
    var watchfulDogsMode = json.optBoolean("watchfulDogsMode", true)
    var endlessMode = json.optInt("endlessMode")
    /**
     * Each element is read on its own, and one that is not numeric becomes -1. For example, [1.5,
     * "x"] gives [1.5, -1.0].
     */
    var bannerEcpm = json.optJSONArray("bannerEcpm").toFloats()
    var interstitialEcpm = json.optJSONArray("interstitialEcpm").toFloats()
    var rewardedEcpm = json.optJSONArray("rewardedEcpm").toFloats()
    var sizes = json.optJSONArray("sizes").toFloats()
    /**
     * Both JSON null and "" become null, so merge treats an empty string as absent.
     */
    var waterfall: String? = json.optStringOrNull("waterfall")

    var countryCode: String? = json.optStringOrNull("countryCode")
    var countryIso3: String? = json.optStringOrNull("countryIso3")
    var ipAddress: String? = json.optStringOrNull("ipAddress")
    var region: String? = json.optStringOrNull("region")
    var city: String? = json.optStringOrNull("city")
    var tags: List<String>? = json.optJSONArray("tags")?.toStrings()
    var categories: List<String>? = json.optJSONArray("categories")?.toStrings()
    var segments: List<String>? = json.optJSONArray("segments")?.toStrings()

    /**
     * This defaults to 0, and merge copies it only when positive, so 0 or a negative value never
     * replaces a kept interval.
     */
    var requestInterval = json.optInt("requestInterval")
    /**
     * -1 marks a value that was not sent. merge copies anything above -1, so a sent 0 does
     * override.
     */
    var bannerRefreshInterval = json.optInt("bannerRefreshInterval", -1)
    var interstitialInterval = json.optInt("interstitialInterval", -1)
    var trialAdFreeInterval = json.optInt("trialAdFreeInterval", -1)

    var platformMode = json.optInt("platformMode")
    var samplingPercent = json.optInt("samplingPercent", -1)
    var reportEndpoint: String? = json.optStringOrNull("reportEndpoint")
    var privacyPolicy: String? = json.optStringOrNull("privacyPolicy")
    var privacyFlags = json.optInt("privacyFlags")
    var consentFlowMode = json.optInt("consentFlowMode", -1)
    var admobAppId: String? = json.optStringOrNull("admobAppId")

    /** Set once completeInitialization has applied this configuration. */
    var applied = false

    /** Set when this configuration came from the server and is still fresh. */
    var remoteLoaded = false

    /** Takes over every value the other configuration has. */
    fun merge(other: AdRequestData) {
        // Networks and the three floor arrays are replaced together because floors are matched to
        // networks by index. New floors paired with old networks would give eCPMs to the wrong
        // network.
        if (other.networks.isNotEmpty()) {
            networks = other.networks
            bannerEcpm = other.bannerEcpm
            interstitialEcpm = other.interstitialEcpm
            rewardedEcpm = other.rewardedEcpm
        }
        // An empty sizes array keeps the current sizes.
        if (other.sizes.isNotEmpty()) sizes = other.sizes
        other.waterfall?.let { waterfall = it }
        other.countryCode?.let { countryCode = it }
        other.countryIso3?.let { countryIso3 = it }
        other.ipAddress?.let { ipAddress = it }
        other.region?.let { region = it }
        other.city?.let { city = it }
        other.tags?.let { tags = it }
        other.categories?.let { categories = it }
        other.segments?.let { segments = it }
        if (other.requestInterval > 0) requestInterval = other.requestInterval
        if (other.bannerRefreshInterval > -1) bannerRefreshInterval = other.bannerRefreshInterval
        if (other.interstitialInterval > -1) interstitialInterval = other.interstitialInterval
        if (other.trialAdFreeInterval > -1) trialAdFreeInterval = other.trialAdFreeInterval
        other.privacyPolicy?.let { privacyPolicy = it }
        // 0 is both the parse default and the skip value here, so a merge never sets privacyFlags
        // back to 0.
        if (other.privacyFlags != 0) privacyFlags = other.privacyFlags
        if (other.consentFlowMode > -1) consentFlowMode = other.consentFlowMode
        // merge does not copy watchfulDogsMode, endlessMode, platformMode, samplingPercent or
        // reportEndpoint, so these keep this object's values.
        other.admobAppId?.let { admobAppId = it }
    }
}

/**
 * isNull is true for a missing key and for JSON null. Otherwise optString turns numbers into text,
 * so 42 gives "42", while "" still gives null.
 */
private fun JSONObject.optStringOrNull(name: String): String? =
    if (isNull(name)) null else optString(name).takeIf { it.isNotEmpty() }

/**
 * A null array gives an empty FloatArray rather than null.
 */
private fun JSONArray?.toFloats(): FloatArray =
    if (this == null) FloatArray(0) else FloatArray(length()) { optDouble(it, -1.0).toFloat() }

private fun JSONArray.toStrings(): List<String> = List(length()) { optString(it) }

/**
 * mapNotNull skips entries that are not objects. For example, [{...}, 5, null] yields one result.
 */
private fun <T> JSONArray?.mapObjects(block: (JSONObject) -> T): List<T> =
    if (this == null) emptyList() else (0 until length()).mapNotNull { optJSONObject(it)?.let(block) }
