package org.landato.mansionhouse.tacohomodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson model of one mod: its name, image URLs, the URL of its file and its descriptions.
 */
data class tacohoMod(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("imgs")
    var imgs: ArrayList<String> = arrayListOf(),
    @SerializedName("file")
    var file: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("short_description")
    var shortDescription: String = ""

) : Serializable
