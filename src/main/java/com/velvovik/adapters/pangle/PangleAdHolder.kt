package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PangleAd

/** A Pangle unit that keeps the loaded Pangle ad. */
interface PangleAdHolder {
    /**
     * Null when no ad is held.
     */
    fun getAd(): PangleAd?

    fun setAd(ad: PangleAd?)
}
