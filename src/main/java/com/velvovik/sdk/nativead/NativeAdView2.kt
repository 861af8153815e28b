package com.velvovik.sdk.nativead

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cleversolutions.ads.AdSize
import com.velvovik.internal.ImageLoader
import com.velvovik.internal.impl.NativeContainerView
import com.velvovik.mediation.MediationNativeAd

/**
 * The view a native ad is shown in: its asset views (set by a template or by the app), filled from
 * the ad's content when the ad is bound. The media and ad-choices slots hold the views the network's
 * content creates.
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

    /** The asset views the network registers for clicks, filled when the ad is bound. */
    val clickableViews = ArrayList<View>()

    /** A network's own native view (a FrameLayout) becomes the root the assets sit in. */
    fun setNativeAdView(view: View) = wrapInLayout(view as FrameLayout)

    fun setNativeAd(content: NativeAdContent) {
        nativeAd = content
        setText(headlineView, content.title)
        setText(bodyView, content.body)
        setText(callToActionView, content.callToAction)
        setText(advertiserView, content.advertiser)
        // The store name comes first; the domain fills in when there is none.
        setText(storeView, content.store ?: content.domain)
        setText(priceView, content.price)
        setText(adLabelView, content.label)
        // The rating has one decimal, in the default locale: 4.56 shows as 4.6.
        setText(reviewCountView, content.rating?.let { "%.1f".format(it) })
        iconView?.let { icon ->
            val drawable = content.icon
            val uri = content.iconUri
            // A drawable wins over the URI, which is loaded only when there is no drawable; with
            // neither, the icon is hidden.
            icon.setImageDrawable(drawable)
            if (drawable == null && uri != null) ImageLoader.loadImage(uri, icon)
            icon.visibility = if (drawable == null && uri == null) View.GONE else View.VISIBLE
        }
        if (content is MediationNativeAd) {
            setSlot(mediaView, content.createAdView(context))
            setSlot(adChoicesView, content.createMediaView(context))
        }
        // Rebuilt on each bind from the visible views in this list only, so hidden assets and the
        // label, store and price never take clicks.
        clickableViews.clear()
        listOf(headlineView, bodyView, callToActionView, advertiserView, iconView, mediaView).forEach {
            if (it != null && it.visibility == View.VISIBLE) clickableViews.add(it)
        }
        // Attached last, once the slots and clickable views are filled.
        if (content is MediationNativeAd) content.attachAd(this)
    }

    /**
     * Lays out the asset views for a banner size: a single row of icon, texts and button for sizes
     * under 90 dp tall, otherwise a header row over the media, the body and the button.
     */
    internal fun createTemplate(size: AdSize) {
        // The previous template and its views are dropped first.
        removeAllViews()
        // A 320x50 size gets the single row, 300x250 the tall layout.
        val tall = size.height >= 90
        val root = LinearLayout(context).apply {
            orientation = if (tall) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val icon = ImageView(context).also { iconView = it }
        val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val label = text(Color.DKGRAY).also { adLabelView = it }
        texts.addView(text(Color.BLACK).also { headlineView = it })
        texts.addView(text(Color.DKGRAY).also { advertiserView = it })
        val header = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        header.addView(label)
        header.addView(icon, dp(40), dp(40))
        // Width 0 and weight 1 let the texts take the room left beside the icon and the choices
        // slot.
        header.addView(texts, LinearLayout.LayoutParams(0, -2, 1f))
        header.addView(FrameLayout(context).also { adChoicesView = it })
        val button = text(Color.WHITE).apply {
            setBackgroundColor(Color.rgb(0x1a, 0x73, 0xe8))
            setPadding(dp(8), dp(4), dp(8), dp(4))
            callToActionView = this
        }
        // This template has no store, price or review views; clearing them stops a bind from
        // filling views of an earlier layout.
        storeView = null
        priceView = null
        reviewCountView = null
        if (tall) {
            root.addView(header, -1, -2)
            root.addView(FrameLayout(context).also { mediaView = it }, LinearLayout.LayoutParams(-1, 0, 1f))
            root.addView(text(Color.DKGRAY).also { bodyView = it }, -1, -2)
            root.addView(button, -1, -2)
        } else {
            // The short row has no media or body slot.
            mediaView = null
            bodyView = null
            root.addView(header, LinearLayout.LayoutParams(0, -1, 1f))
            root.addView(button, -2, -2)
        }
        addView(root, -1, -1)
    }

    private fun text(color: Int) = TextView(context).apply {
        setTextColor(color)
        maxLines = 2
    }

    /**
     * From dp to px, rounded to the nearest: 40 dp at density 1.5 is 60 px.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density + 0.5f).toInt()

    private fun setText(view: TextView?, text: String?) {
        view ?: return
        view.text = text
        // Null and empty text both hide the view.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setSlot(slot: ViewGroup?, child: View?) {
        slot ?: return
        // The slot is emptied first, so a rebind replaces the old child; a null child hides the
        // slot.
        slot.removeAllViews()
        if (child != null) slot.addView(child, -1, -1)
        slot.visibility = if (child == null) View.GONE else View.VISIBLE
    }
}
