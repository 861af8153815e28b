/*
 * Renders a loaded Yandex native ad into the mediation's NativeAdView2. It supplies an ImageView
 * for the feedback slot and a MediaView for media. attachAd then wraps the container in a Yandex
 * NativeAdView and binds the container's asset views to the ad through a NativeAdViewBinder.
 * release detaches the event listener and drops the ad.
 */
package com.velvovik.adapters.yandex

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAdView2
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import kotlin.math.roundToInt

internal class YandexNativeRenderer : MediationNativeAd() {

    var nativeAd: NativeAd? = null
    var reviewCount: String? = null

    /** The height the media takes at the banner's width, which must fit in the banner. */
    var mediaHeight = 0

    override fun release() {
        nativeAd?.setNativeAdEventListener(null)
        nativeAd = null
    }

    override fun createMediaView(context: Context): View? {
        val adAssets = nativeAd?.adAssets ?: return null
        // Returns a 15 by 20 dp ImageView only when the ad offers feedback. At density 2.0 that is
        // 30 by 40 pixels.
        if (adAssets.isFeedbackAvailable) {
            return ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                val density = context.resources.displayMetrics.density
                layoutParams = FrameLayout.LayoutParams(
                    (15f * density).roundToInt(),
                    (20f * density).roundToInt()
                )
            }
        }
        return null
    }

    override fun createAdView(context: Context): View? {
        // A MediaView is offered only when the ad has video or an image.
        return if (hasVideo || image != null)
            MediaView(context)
        else
            null
    }

    override fun attachAd(container: NativeAdView2) {
        // attachAd needs a loaded ad; without one it throws UnsupportedOperationException.
        val ad = nativeAd ?: throw UnsupportedOperationException()
        val ctx = container.context

        val nativeView = NativeAdView(ctx)
        container.setNativeAdView(nativeView)
        val builder = NativeAdViewBinder.Builder(nativeView)
            .setIconView(container.iconView)
            .setTitleView(container.headlineView)
            .setDomainView(container.storeView)
            .setCallToActionView(container.callToActionView)
            .setPriceView(container.priceView)
            .setSponsoredView(container.advertiserView)
            .setAgeView(container.adLabelView)

        // Media and feedback views are taken from the first child of their slots, so they bind
        // only if those slots hold the MediaView or ImageView created above.
        val mediaView = container.mediaView?.getChildAt(0) as? MediaView
        if (mediaView != null) {
            builder.setMediaView(mediaView)
        }
        (container.adChoicesView?.getChildAt(0) as? ImageView)?.let {
            builder.setFeedbackView(it)
        }
        container.bodyView?.let { textBody ->
            if (textBody.text == ad.adAssets.warning) {
                builder.setWarningView(textBody)
            } else {
                builder.setBodyView(textBody)
            }
        }
        builder.setReviewCountView(container.reviewCountView)
        ad.bindNativeAd(builder.build())

        nativeView.visibility = View.VISIBLE
    }
}
