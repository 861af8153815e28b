/*
 * Attaches a loaded Bigo native ad to a NativeAdView2 and supplies Bigo's own view types for it.
 * release destroys the ad and drops the reference, so a later attachAd throws.
 */
package com.velvovik.adapters.bigo

import mathutils.MathUtils
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAdView2
import sg.bigo.ads.api.AdOptionsView
import sg.bigo.ads.api.MediaView
import sg.bigo.ads.api.NativeAd

class BigoNativeAdRenderer : MediationNativeAd() {

    var nativeAd: NativeAd? = null

    override fun release() {
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun createMediaView(context: Context): View {
        return AdOptionsView(context).apply {
            // This is 20 dp in pixels; for example, a density of 2.75 gives a 55 px square.
            val size = MathUtils.roundToInt(context.resources.displayMetrics.density * 20)
            layoutParams = FrameLayout.LayoutParams(size, size)
        }
    }

    override fun createAdView(context: Context): View {
        return MediaView(context)
    }

    override fun attachAd(adView: NativeAdView2) {
        // A missing ad throws UnsupportedOperationException and an expired ad throws
        // IllegalStateException, before any view is tagged or registered.
        if (nativeAd == null) throw UnsupportedOperationException()

        val bigoAd = nativeAd!!
        if (bigoAd.isExpired) throw IllegalStateException()

        // Bigo identifies the role of each native asset view by its tag
        adView.headlineView?.tag = 2
        adView.bodyView?.tag = 6
        adView.callToActionView?.tag = 7
        // The advertiser view gets tag 8 when the ad carries a non-empty warning, otherwise 10.
        adView.advertiserView?.tag = if (bigoAd.warning.isNotEmpty()) 8 else 10

        bigoAd.registerViewForInteraction(
            adView,
            adView.mediaView?.getChildAt(0) as? MediaView,
            adView.iconView,
            adView.adChoicesView?.getChildAt(0) as? AdOptionsView,
            adView.clickableViews
        )
    }
}
