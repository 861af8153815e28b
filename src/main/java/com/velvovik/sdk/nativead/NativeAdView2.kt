package com.velvovik.sdk.nativead

import android.content.Context
import android.widget.TextView
import com.velvovik.internal.impl.NativeContainerView

/** The view a native ad is shown in: its title and body as text, inside the native container. */
class NativeAdView2(context: Context) : NativeContainerView(context) {
    var nativeAd: NativeAdContent? = null
        private set

    fun setNativeAd(content: NativeAdContent) {
        nativeAd = content
        removeAllViews()
        addView(TextView(context).apply { text = listOfNotNull(content.title, content.body).joinToString("\n") })
    }
}

typealias NativeAdView = NativeAdView2
