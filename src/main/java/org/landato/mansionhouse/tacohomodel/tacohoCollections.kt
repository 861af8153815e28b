/*
 * Gson maps a named group of tacohoMod entries; the name defaults to empty and the mods list to an
 * empty list.
 */
package org.landato.mansionhouse.tacohomodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class tacohoCollections(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("mods")
    var mods: ArrayList<tacohoMod> = arrayListOf()

) : Serializable
