/*
 * Gson fills four lists from the wallpaper, skin and about keys, which hold the matching entry
 * types, and from the onboarding key, which holds plain strings.
 */
package org.landato.mansionhouse.tacohomodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor, and a list
 * whose key is absent stays empty instead of null.
 */
data class tacohoAssetsData(
    @SerializedName("wallpaper")
    var modelAssetsWallaperDtacohotacoho: ArrayList<tacohoAssetsWallaperD> = arrayListOf(),
    @SerializedName("skin")
    var modelAssetsSkinDtacohotacoho: ArrayList<tacohoAssetsSkinD> = arrayListOf(),
    @SerializedName("about")
    var modelAssetsAboutDtacohotacoho: ArrayList<tacohoAssetsAboutD> = arrayListOf(),
    @SerializedName("onboarding")
    var modelAssetsOnboardingDtacohotacoho: ArrayList<String> = arrayListOf()

) : Serializable
