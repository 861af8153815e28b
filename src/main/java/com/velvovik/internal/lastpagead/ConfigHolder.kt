package com.velvovik.internal.lastpagead

import com.velvovik.internal.mediation.NetworkInfo

/**
 * The content of the house ad ("LastPage"): a headline, a text and the page a click opens, from
 * the settings of the LastPage entry of the mediation configuration.
 */
internal open class ConfigHolder(
    val headline: String = "Ad",
    val text: String = "",
    val clickUrl: String? = null
) {
    /**
     * A missing headline falls back to "Ad". An empty url becomes null, so a click opens nothing.
     */
    constructor(info: NetworkInfo) : this(
        info.getSettings().optString("headline", "Ad"),
        info.getSettings().optString("text"),
        info.getSettings().optString("url").takeIf { it.isNotEmpty() }
    )
}
