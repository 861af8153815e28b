package org.landato.mansionhouse.tacohomodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson model of the server config: the ads flag, the mod collections and the force-update
 * settings. Each field keeps its default when its JSON key is missing.
 */
data class tacohoData(
    @SerializedName("ads")
    var ads: tacohoAds = tacohoAds(),
    @SerializedName("collections")
    var collections: ArrayList<tacohoCollections> = arrayListOf(),
    @SerializedName("force_update")
    var forceUpdate: ForceUpdate = ForceUpdate()

) : Serializable {
    /** True when the config turns ads on; the banner and ad manager exist only then. */
    fun isValid(): Boolean = ads.enable
}
