/*
 * Checks the Vungle adapters through the shared helpers. The interstitial and rewarded ads are
 * shown with showFullScreen and closed by dismissing the latest dialog, while the banner and
 * native ad are loaded with showBanner. The reward test reads bit 4 of the content state before
 * and after the close.
 */
package com.velvovik.adapters

import android.app.Activity
import android.app.Application
import com.velvovik.adapters.vungle.VungleBannerAdapter
import com.velvovik.adapters.vungle.VungleNativeAdapter
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.impl.waitUntil
import com.velvovik.sdk.nativead.NativeAdView2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VungleTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun interstitialPlaysAndCloses() {
        val manager = buildAllFormats(activity, "test.vungle")
        val (content, callback) = showFullScreen(activity, manager, rewarded = false)
        assertEquals(listOf("Vungle"), callback.impressions)
        // The shown agent's placementId is the interstitial's INTER-1.
        assertEquals("INTER-1", content.showAgent!!.placementId)
        // The ad is presented in a dialog, and dismissing it is what ends the content.
        ShadowDialog.getLatestDialog().dismiss()
        waitUntil { FullScreenContent.current == null }
    }

    @Test
    fun rewardedEarnsItsRewardWhenPlayedToTheEnd() {
        val manager = buildAllFormats(activity, "test.vungle")
        val (content, _) = showFullScreen(activity, manager, rewarded = true)
        // The reward bit is still clear while the ad is on screen.
        assertEquals(0, content.state and 4)
        ShadowDialog.getLatestDialog().dismiss()
        waitUntil { FullScreenContent.current == null }
        // After the dialog is dismissed, the content has bit 4 set.
        assertEquals(4, content.state and 4)
    }

    @Test
    fun bannerShowsItsView() {
        val banner = showBanner(activity, buildAllFormats(activity, "test.vungle"))
        assertTrue(banner.currentAd!!.banner is VungleBannerAdapter)
        assertEquals("BANNER-1", banner.currentAd!!.banner!!.creativeIdentifier)
    }

    @Test
    fun nativeAdIsBoundAndShownInTheBanner() {
        val banner = showBanner(activity, buildAllFormats(activity, "test.vungle.native"))
        assertTrue(banner.currentAd!!.banner is VungleNativeAdapter)
        val view = banner.getChildAt(0) as NativeAdView2
        // The native view is bound with the ad's headline and call-to-action text, and the
        // headline is registered as clickable.
        assertEquals("Vungle", view.headlineView!!.text.toString())
        assertEquals("Open", view.callToActionView!!.text.toString())
        assertTrue(view.clickableViews.contains(view.headlineView!!))
    }
}
