package com.velvovik.mediation

import com.cleversolutions.ads.AdSize
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.velvovik.internal.ImageLoader
import com.velvovik.internal.services.bindContent
import com.velvovik.sdk.nativead.NativeAdContent
import com.velvovik.sdk.nativead.NativeAdView2
import com.yandex.mobile.ads.nativeads.NativeAdException
import java.lang.ref.WeakReference

/**
 * The basis of a loaded ad from your partner's SDK.
 *
 * Expand this class and override next functions:
 * - ``createAdView()``
 * - ``createMediaView()``
 * - ``attachAd()``
 * - ``release()``
 *
 */
abstract class MediationNativeAd : NativeAdContent() {

    final override var title: String? = null
    final override var body: String? = null
    final override var callToAction: String? = null
    final override var icon: Drawable? = null
    final override var iconUri: Uri? = null
    var image: Drawable? = null
    var imageUri: Uri? = null
    final override var rating: Double? = null
    final override var advertiser: String? = null
    final override var price: String? = null
    final override var store: String? = null
    var hasVideo = false
    final override var domain: String? = null
    /**
     * Default media aspect ratio is width over height, 16:9, which is about 1.78.
     */
    var aspectRatio = 16.0f / 9.0f
    final override var label = "Ad"
    var minIconSize = 120

    /**
     * Destroy all unusable references to this Ad.
     * Also called when the ad view could not be created after loading.
     */
    override fun release() {

    }

    /**
     * Initialize and return view for media ad content. (Video for example)
     * @return Initialized view with loaded ad content or *null*
     */
    open fun createMediaView(context: Context): View? {
        return null
    }

    /**
     * Initialize and return view for image ad content.
     * The default implementation shows the `image` drawable if it is set,
     * otherwise loads the image from `imageUri` into a new `ImageView`.
     * @return Initialized view with loaded ad content or *null*
     */
    open fun createAdView(context: Context): View? {
        // A set drawable wins over imageUri, so a view is only built from the URI when no drawable
        // is present; with neither set, null is returned.
        val image = image
        return if (image != null) {
            ImageView(context).apply {
                setImageDrawable(image)
            }
        } else {
            imageUri?.let {
                ImageView(context).apply {
                    // The ImageView is returned at once, and the image is loaded into it from the
                    // URI.
                    ImageLoader.loadImage(it, this)
                }
            }
        }
    }

    fun loadNativeAd(agent: MediationAdBase, size: AdSize): NativeAdView2? {
        return try {
            // The application context is used so the created view holds no reference to an
            // activity context.
            val context = agent.context.applicationContext
            val adView = NativeAdView2(context)
            adView.bindContent(this, size)
            // The view holds this content only weakly, so it does not keep released ad content
            // alive.
            adView.pendingAd = WeakReference(this)
            // Loaded is reported only after binding succeeded; any throw above reports a failure
            // instead.
            agent.onAdLoaded()
            adView
        } catch (e: Throwable) {
            agent.onAdFailedToLoad(e.message, 0)
            // Release failures are only logged, so the load failure already reported stays the
            // outcome and null is still returned.
            try {
                release()
            } catch (e1: Throwable) {
                agent.warning("Destroy Native content failed: $e1")
            }
            null
        }
    }

    /**
     * Attach the Native content to the Native view.
     *
     * Attach all presented ad content to the view.
     */
    @Throws(NativeAdException::class)
    open fun attachAd(view: NativeAdView2) {

    }

}
