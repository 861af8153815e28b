/*
 * The mediation's entry point: settings reads TestSettings.settings on each access, and each
 * buildManager call returns a new ManagerBuilder.
 */
package com.cleversolutions.ads.android

import com.cleversolutions.ads.AdSettings
import com.velvovik.internal.impl.ManagerBuilder
import com.velvovik.internal.impl.TestSettings

/** Entry point of the ad mediation. */
object CAS {

    @JvmStatic
    val settings: AdSettings
        get() = TestSettings.settings

    @JvmStatic
    fun buildManager(): ManagerBuilder = ManagerBuilder()
}
