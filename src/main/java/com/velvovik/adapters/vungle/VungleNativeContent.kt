package com.velvovik.adapters.vungle

import com.cleversolutions.ads.AdSize
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAdView2
import com.vungle.ads.NativeAd

/**
 * The content of a Vungle native ad (the content task fills it under the short names below and
 * calls [o] to bind it to a view).
 */
internal class VungleNativeContent : MediationNativeAd() {

    /** The native ad these assets come from. */
    var q: NativeAd? = null

    var a: String?
        get() = title
        set(value) { title = value }
    var b: String?
        get() = body
        set(value) { body = value }
    var c: String?
        get() = callToAction
        set(value) { callToAction = value }
    var e: android.net.Uri?
        get() = iconUri
        set(value) { iconUri = value }
    var h: Double?
        get() = rating
        set(value) { rating = value }
    var i: String?
        get() = advertiser
        set(value) { advertiser = value }
    var p: Int
        get() = minIconSize
        set(value) { minIconSize = value }

    /**
     * Binds this content to a native view of the given size through the mediation's native loader.
     */
    fun o(adapter: VungleNativeAdapter, size: AdSize) = loadNativeAd(adapter, size)

    override fun attachAd(view: NativeAdView2) {
        // The first child of the media view is registered as the media. It is null when there is
        // no media view or it is empty.
        q?.registerViewForInteraction(view, view.mediaView?.getChildAt(0), view.iconView, view.clickableViews)
    }

    override fun release() {
        // Unregistered before the ad is dropped, so the view stops reporting clicks. A second call
        // does nothing, since q is then null.
        q?.unregisterView()
        q = null
    }
}
