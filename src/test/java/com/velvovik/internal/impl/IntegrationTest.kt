/*
 * Tests test-ad mode: a device listed in CAS.settings.testDeviceIds gets the integration ad for an
 * interstitial and the house ad for a banner. sessionFlags and the test device list are
 * process-wide, so tearDown resets them after each test.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.app.Application
import android.provider.Settings
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.android.CASBannerView
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.integration.IntegrationAd
import com.velvovik.internal.lastpagead.LastPageAd
import com.velvovik.internal.services.SdkServices
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntegrationTest {

    @After
    fun tearDown() {
        SdkServices.sessionFlags = 0
        CAS.settings.testDeviceIds.clear()
    }

    private fun testModeManager(activity: Activity): AdsManager {
        // The device's ANDROID_ID and the listed test id must match for isTestAdMode to hold.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        CAS.settings.testDeviceIds.add("device-1")
        // Session flags are cleared before the build so that an earlier session cannot decide the
        // mode.
        SdkServices.sessionFlags = 0
        val (manager, event) = buildManager(activity, "testapp")
        assertTrue(SdkServices.isTestAdMode())
        // The manager must also initialize without an error.
        assertTrue(event.error == null)
        return manager
    }

    @Test
    fun testDeviceGetsTheTestAdWithoutServer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FullScreenContent.current = null
        FullScreenContent.lastShownTime.set(0)
        val manager = testModeManager(activity)
        manager.showInterstitial(activity)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The shown content's agent is the integration ad.
        assertTrue(FullScreenContent.current!!.showAgent is IntegrationAd)
    }

    @Test
    fun testDeviceBannerShowsTheTestAd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = CASBannerView(activity, testModeManager(activity))
        banner.setSize(AdSize.BANNER)
        banner.setAutoloadEnabled(true)
        activity.setContentView(banner)
        waitUntil { banner.childCount == 1 }
        // In test mode the banner shows the house ad.
        assertTrue(banner.currentAd!!.banner is LastPageAd)
    }
}
