package com.velvovik.sdk.nativead

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velvovik.internal.impl.NativeContainerView
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.mediation.MediationNativeAd

/**
 * The view a native ad is shown in: its assets in their own views (icon, headline, body, media,
 * call to action), inside the native container, handed to the network's content to attach.
 */
class NativeAdView2(context: Context) : NativeContainerView(context) {
    var nativeAd: NativeAdContent? = null
        private set

    var headlineView: TextView? = null
    var bodyView: TextView? = null
    var callToActionView: TextView? = null
    var advertiserView: TextView? = null
    var storeView: TextView? = null
    var priceView: TextView? = null
    var adLabelView: TextView? = null
    var reviewCountView: TextView? = null
    var iconView: ImageView? = null
    var mediaView: ViewGroup? = null
    var adChoicesView: ViewGroup? = null
    val clickableViews = ArrayList<View>()

    /** The network's own native view becomes the layout the assets sit in. */
    fun setNativeAdView(view: FrameLayout) = wrapInLayout(view)

    fun setNativeAd(content: NativeAdContent) {
        nativeAd = content
        removeAllViews()
        clickableViews.clear()
        val network = content as? MediationNativeAd
        fun text(value: String?) = TextView(context).apply { text = value }
        fun slot(child: View?) = FrameLayout(context).apply {
            child?.let {
                ServiceHelper.detachFromParent(it)
                addView(it)
            }
        }
        iconView = ImageView(context).apply { setImageDrawable(content.icon) }
        headlineView = text(content.title)
        bodyView = text(content.body)
        advertiserView = text(content.advertiser)
        storeView = text(content.store ?: content.domain)
        priceView = text(content.price)
        adLabelView = text(content.label)
        reviewCountView = text(null)
        callToActionView = text(content.callToAction)
        mediaView = slot(network?.createAdView(context))
        adChoicesView = slot(network?.createMediaView(context))
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listOf(adLabelView, headlineView, advertiserView, bodyView, storeView, priceView, reviewCountView, callToActionView)
            .forEach { column.addView(it) }
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        listOf(iconView, mediaView, column, adChoicesView).forEach { row.addView(it) }
        addView(row)
        clickableViews += listOfNotNull(headlineView, bodyView, iconView, callToActionView)
        network?.attachAd(this)
    }
}

typealias NativeAdView = NativeAdView2
