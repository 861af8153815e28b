/*
 * Wraps an already loaded Mintegral Campaign as a mediation native ad. The constructor copies the
 * campaign's text, rating, images and video flag into the base fields, and the rest binds the
 * campaign to views. createMediaView returns the ad-choice view, and createAdView returns a cached
 * MBMediaView. attachAd registers the native view's clickable views with the handler, and release
 * unregisters them and frees the handler, the media view and the campaign. After release, attachAd
 * throws and both create methods return null.
 */
package com.velvovik.adapters.mintegral

import android.content.Context
import android.net.Uri
import android.view.View
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAdView2
import com.mbridge.msdk.foundation.entity.CampaignEx
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.mbridge.msdk.widget.MBAdChoice

internal class MintegralNativeAdapter(
        ad: Campaign,
        private var nativeHandler: MBBidNativeHandler?,
        private val mediaViewListener: OnMBMediaViewListener?
) : MediationNativeAd() {

    private var campaign: Campaign? = ad
    private var mediaView: MBMediaView? = null
    private var clickableViews: ArrayList<View>? = null

    init {
        title = ad.appName
        body = ad.appDesc
        callToAction = ad.adCall
        rating = ad.rating

        // Counts below 1000 give no domain; larger ones are shortened by integer division, so 2500
        // becomes "2K" and 3,400,000 becomes "3M".
        val count = ad.numberRating
        domain = if (count < 1000) null
        else if (count < 1000_000) "${count / 1000}K"
        else "${count / 1000_000}M"
        label = ""
        icon = ad.iconDrawable
        ad.iconUrl?.also {
            // Blank URLs and the literal text "null" are skipped, so no such icon URI is set.
            if (it.trim().isNotEmpty() && it != "null") {
                iconUri = Uri.parse(ad.iconUrl)
            }
        }

        image = ad.bigDrawable
        if (ad.imageUrl?.isNotEmpty() == true) {
            imageUri = Uri.parse(ad.imageUrl)
        }

        // Only a CampaignEx can be checked: its encoded video URL must be non-blank and not the
        // text "null". Any other Campaign is assumed to have video.
        hasVideo = if (ad is CampaignEx) {
            val encodedVideoUrl = ad.videoUrlEncode
            encodedVideoUrl?.trim()?.isNotEmpty() == true && encodedVideoUrl != "null"
        } else true

        if (ad.packageName?.isNotEmpty() == true) price = "Google Play"
        minIconSize = 0
    }

    override fun createMediaView(context: Context): View? {
        var optionsView: MBAdChoice? = null
        campaign?.also {
            optionsView = MBAdChoice(context)
            optionsView?.setCampaign(it)
        }
        return optionsView
    }

    override fun createAdView(context: Context): View? {
        var view: MBMediaView? = mediaView
        // The view is built once and reused, so repeated calls return the same view with the
        // listener given at construction.
        if (view == null && campaign != null) {
            view = MBMediaView(context)
            view.setVideoSoundOnOff(false)
            view.setNativeAd(campaign)
            view.setOnMediaViewListener(mediaViewListener)
            mediaView = view
        }
        return view
    }

    override fun attachAd(nativeAdView: NativeAdView2) {
        val campaign = campaign
        val handler = nativeHandler
        if (campaign == null || handler == null) throw UnsupportedOperationException()

        val clickables = nativeAdView.clickableViews
        // Kept so that release can unregister the same list.
        this@MintegralNativeAdapter.clickableViews = clickables

        handler.registerView(nativeAdView, clickables, campaign)
    }

    override fun release() {
        nativeHandler?.also {
            val clickableViews = clickableViews
            val campaign = campaign
            // Views are unregistered only if attachAd ran; the handler is released either way.
            if (clickableViews != null && campaign != null) {
                it.unregisterView(null, clickableViews, campaign)
            }
            it.bidRelease()
            it.setAdListener(null)
        }
        nativeHandler = null
        mediaView?.destory()
        mediaView = null
        clickableViews = null
        campaign = null
    }
}
