/*
 * Gson maps an about entry's path and its text from three keys, text, text_ru and text_pt; each
 * value stays null when its key is missing.
 */
package org.landato.mansionhouse.tacohomodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class tacohoAssetsAboutD(
    @SerializedName("path")
    var path: String? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("text_ru")
    var textRu: String? = null,
    @SerializedName("text_pt")
    var textPt: String? = null
) : Serializable
