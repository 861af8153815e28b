package org.landato.mansionhouse

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.velvovik.internal.content.FullScreenContent
import com.velvovik.internal.impl.AdsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppAdsTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val temp = TemporaryFolder()
    private val app = AppDriver(compose)

    @After
    fun serverData() {
        // Clearing the property sends later tests back to the default server data.
        System.clearProperty("stubserver.data")
    }

    @Test
    fun theAppsInterstitialAndBottomBannerComeFromTheMediatedNetworks() {
        // The server's data with the app's config turning ads on; the mediation's config as it is.
        File("stubs/server/data").copyRecursively(temp.root)
        val config = File(temp.root, "config/org.landato.mansionhouse/mansionhouse.json")
        // Only the first "enable": false in the file is flipped.
        config.writeText(config.readText().replaceFirst("\"enable\": false", "\"enable\": true"))
        System.setProperty("stubserver.data", temp.root.path)
        app.startAtMain()

        // AdMob has the highest floors of the app's networks, for banners and interstitials alike.
        val banner = MainActivity.bannerView
        // The banner has one child once an ad has been attached.
        app.waitFor("the banner's ad") { banner.childCount == 1 }
        assertEquals("AdMob", banner.currentAd!!.banner.network)
        val manager = MainActivity.adManager as AdsManager
        app.waitFor("the interstitial") { manager.interstitialManager.state == 1 }
        FullScreenContent.current = null // an ad an earlier test left showing would block this one
        app.onActivity { it.showAdIfNeeded() }
        // The ad's dialog shows the network's placeholder (other dialogs of the app may be open too).
        app.waitFor("AdMob's interstitial shown") {
            // The ad's network name is shown as the TextView placed first in the dialog's content.
            ShadowDialog.getShownDialogs().any { d -> d.isShowing && (d.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? TextView)?.text == "AdMob" }
        }
    }
}
