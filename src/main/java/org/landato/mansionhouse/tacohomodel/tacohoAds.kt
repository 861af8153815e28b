/*
 * Gson-mapped holder for one enable flag, which stays false unless the JSON sets it.
 */
package org.landato.mansionhouse.tacohomodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class tacohoAds(
    @SerializedName("enable")
    var enable: Boolean = false
) : Serializable
