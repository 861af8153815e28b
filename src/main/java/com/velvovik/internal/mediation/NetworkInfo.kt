/*
 * Describes one mediation network entry, identified by net and label. It parses its settings
 * lazily and maps an ad type and banner size to a placement key.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.RequiredJsonObject
import com.cleversolutions.ads.AdSize

class NetworkInfo(
    val net: String = "",
    val label: String = "",
    private val settings: String = "",
    val rank: Int = 0
) : MediationInfo {

    /**
     * Parsed once, on the first getSettings call, and left out of Java serialization.
     */
    @Transient
    internal var cachedSettings: RequiredJsonObject? = null

    /**
     * Example: net "N" with label "L" gives "N_L", and an empty label gives just "N".
     */
    fun getId(): String {
        return net + if (label.isEmpty()) "" else "_$label"
    }

    fun getSettings(): RequiredJsonObject {
        return cachedSettings
            ?: RequiredJsonObject(settings).also { cachedSettings = it  }
    }

    fun buildPlacement(
        sizePrefix: String,
        adType: Int,
        bannerSize: AdSize?,
        bannerMRECAllowed: Boolean,
        bannerLeadeboardAllowed : Boolean
    ): String? {
        return when (adType) {
            1 -> {
                if (bannerSize == null) return null
                // The checks run in order. 300x250 with MREC allowed gives "banner_<prefix>MREC".
                // 728x90 with leaderboard allowed gives "banner_<prefix>LEAD". 320x50 gives
                // "banner_<prefix>". Heights under 50 give null.
                if (bannerMRECAllowed && bannerSize.height > 249) {
                    "banner_" + sizePrefix + "MREC"
                } else if (bannerLeadeboardAllowed && bannerSize.height > 89 && bannerSize.width >= 728) {
                    "banner_" + sizePrefix + "LEAD"
                } else if (bannerSize.height > 49) {
                    "banner_$sizePrefix"
                } else null
            }
            2 -> {
                "inter_$sizePrefix"
            }
            4 -> {
                "reward_$sizePrefix"
            }
            8 -> {
                "native_$sizePrefix"
            }
            64 -> {
                "openapp_$sizePrefix"
            }
            // This branch matches 9. Clearing bit 8 leaves 1, so it returns
            // "banner_native_<prefix>".
            8 or 1 -> {
                if (adType and 8.inv() == 1)
                    "banner_native_$sizePrefix"
                else null
            }
            else -> null
        }
    }

    /**
     * Only net and label count, the same fields used by getId and hashCode. Settings and rank are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        return other is NetworkInfo
                && net == other.net && label == other.label
    }

    override fun hashCode(): Int {
        var result = net.hashCode()
        result = 31 * result + label.hashCode()
        return result
    }

    override fun toString(): String {
        return getId()
    }
}
