package com.velvovik.adapters.ironsource

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.unity3d.mediation.LevelPlayAdInfo

/** An IronSource unit that keeps what LevelPlay told of its ad, and the network that served it. */
interface IronSourceAdHolder {
    /**
     * Both may be null, as their types allow.
     */
    val adInfo: AdInfo?
    val levelPlayAdInfo: LevelPlayAdInfo?

    fun setNetwork(network: String?)

    fun setIdentifier(identifier: String?)
}
