/*
 * Holds a Gson-mapped enable flag and version code, which default to disabled and -1 when the JSON
 * leaves them out.
 */
package org.landato.mansionhouse.tacohomodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ForceUpdate(
    @SerializedName("enable")
    var enable: Boolean = false,
    @SerializedName("version_code")
    var versionCode: Int = -1

) : Serializable
