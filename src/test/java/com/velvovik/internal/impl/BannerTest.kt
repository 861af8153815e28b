package com.velvovik.internal.impl

import android.app.Activity
import android.app.Application
import android.view.View
import com.cleversolutions.ads.AdSize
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
    fun bannerViewShowsRefreshesAndHides() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (manager, _) = buildManager(activity, "test.house")
        val banner = CASBannerView(activity, manager)
        banner.setSize(AdSize.BANNER)
        banner.setAutoloadEnabled(true)
        banner.setRefreshInterval(5)
        activity.setContentView(banner)
        waitUntil { banner.childCount == 1 }
        val first = banner.getChildAt(0)
        assertTrue(banner.currentAd!!.banner is LastPageAd)
        // A refresh interval of 5 s reloads the banner after five ticks of one second.
        waitUntil(stepMs = 1000) { banner.childCount == 1 && banner.getChildAt(0) !== first }
        assertNotSame(first, banner.getChildAt(0))
        banner.visibility = View.GONE
        assertEquals(0, banner.childCount)
        assertTrue(!banner.currentAd!!.active.get())
    }
}
