/*
 * Tests CASBannerView on its own: the ad listener's load and failure events, the refresh interval,
 * and hiding the view.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.app.Application
import android.view.View
import com.cleversolutions.ads.AdListener
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.LoadError
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.CASBannerView
import com.velvovik.internal.lastpagead.LastPageAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerTest {

    @Test
    fun theListenerHearsTheReadyAdAndAFailedLoad() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        // Only the two view callbacks are overridden, and each appends a string, so the order of
        // events can be asserted.
        val listener = object : AdListener {
            override fun onAdViewLoaded(view: AdContainer) { events += "loaded" }
            override fun onAdViewFailed(view: AdContainer, error: LoadError) { events += "failed ${error.code}" }
        }
        stubserver.LocalServer.ensureStarted()
        // A manager without banners fails the banner load with code 1002.
        for ((count, type) in listOf(1 to AdType.Banner, 2 to AdType.Interstitial)) {
            val banner = CASBannerView(activity, CAS.buildManager().withCasId("test.house").withAdTypes(type).build(activity))
            banner.setAdListener(listener)
            banner.setSize(AdSize.BANNER)
            banner.setAutoloadEnabled(true)
            activity.setContentView(banner)
            // Autoload may repeat events, so the loop waits for at least count events and the
            // check below uses distinct().
            waitUntil(5_000) { events.size >= count }
        }
        assertEquals(listOf("loaded", "failed 1002"), events.distinct())
    }

    @Test
    fun bannerViewShowsRefreshesAndHides() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (manager, _) = buildManager(activity, "test.house")
        val banner = CASBannerView(activity, manager)
        banner.setSize(AdSize.BANNER)
        banner.setAutoloadEnabled(true)
        // With a refresh interval of 5 s, the view loads a new ad while shown.
        banner.setRefreshInterval(5)
        activity.setContentView(banner)
        waitUntil { banner.childCount == 1 }
        val first = banner.getChildAt(0)
        assertTrue(banner.currentAd!!.banner is LastPageAd)
        // A refresh interval of 5 s reloads the banner after five ticks of one second.
        waitUntil(stepMs = 1000) { banner.childCount == 1 && banner.getChildAt(0) !== first }
        assertNotSame(first, banner.getChildAt(0))
        // Setting the view to GONE removes the ad view at once and marks the current ad inactive.
        banner.visibility = View.GONE
        assertEquals(0, banner.childCount)
        assertTrue(!banner.currentAd!!.active.get())
    }
}
