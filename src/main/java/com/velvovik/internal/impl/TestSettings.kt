/*
 * The three accessors and the delegated AdSettings calls all reach one AdsSettingsImpl. It is made
 * when the private holder object first loads, so a change through any of them shows in all.
 */
package com.velvovik.internal.impl

import com.cleversolutions.ads.AdSettings

/** The global settings object and the last manager built. */
internal object TestSettings : AdSettings by AdsSettingsHolder.instance {
    @Volatile
    var manager: AdsManager? = null

    val settings: AdsSettingsImpl
        get() = AdsSettingsHolder.instance
    val current: AdsSettingsImpl
        get() = AdsSettingsHolder.instance
    val instance: AdsSettingsImpl
        get() = AdsSettingsHolder.instance
}

private object AdsSettingsHolder {
    val instance = AdsSettingsImpl()
}
