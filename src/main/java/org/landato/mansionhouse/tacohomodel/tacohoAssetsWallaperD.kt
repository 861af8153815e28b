/*
 * Gson maps a wallpaper's path and path_prev strings, and both stay empty when the JSON omits
 * them.
 */
package org.landato.mansionhouse.tacohomodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class tacohoAssetsWallaperD(
    @SerializedName("path")
    var path: String = "",
    @SerializedName("path_prev")
    var pathPrev: String = ""
) : Serializable
