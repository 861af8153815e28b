/*
 * Robolectric tests of the startup path: start page, onboarding, subscription paywall, config load
 * from the local server, privacy acceptance and main page, plus the offline, force-update, ads and
 * server-error branches. AppDriver.start takes flags for being online and for onboarding or
 * privacy already done, which set where the flow begins. Assertions follow routes, recorded event
 * names and the preferences the flow writes. serveConfig must run before the app starts, because
 * it points the server at a temporary folder through a system property; the After method clears
 * that property so it does not carry into later tests.
 */
package org.landato.mansionhouse

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.landato.mansionhouse.start.StartRun
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartupFlowTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val temp = TemporaryFolder()
    private val app = AppDriver(compose)

    @After
    fun serverData() {
        System.clearProperty("stubserver.data")
    }

    /** The local server answers the config request from this config instead. */
    private fun serveConfig(json: String?) {
        // With null json only the folder is created and no file is written, which is how the
        // server-error test gets its load error.
        val dir = File(temp.root, "config/org.landato.mansionhouse").apply { mkdirs() }
        if (json != null) File(dir, "mansionhouse.json").writeText(json)
        System.setProperty("stubserver.data", temp.root.path)
    }

    /**
     * Consumes the next recorded activity start without waiting, so the start must already have
     * happened when it is called.
     */
    private fun started(): Intent = shadowOf(app.app).nextStartedActivity

    @Test
    fun firstRunGoesThroughTheOnboardingPagesToSubs() {
        app.start()
        app.waitForRoute("tacohoOnboarding1Ptacoho")
        // Each Next advances one onboarding route, pages 2 through 5; the Next after the loop
        // leaves onboarding for the paywall.
        for (page in 2..5) {
            app.click("Next")
            app.waitForRoute("tacohoOnboarding${page}Ptacoho")
        }
        app.click("Next")
        app.waitForRoute("tacohoSubsPtacoho")
        // SubsPage is logged twice on arrival, so the wait counts two before the full event list
        // is compared.
        app.waitFor("the Subs page event") { app.events.count { it == "SubsPage" } == 2 }
        assertEquals(
            listOf("StartPage", "Onboarding1Page", "Onboarding2Page", "Onboarding3Page", "Onboarding4Page", "SubsPage", "SubsPage"),
            app.events,
        )
        // The default is true, so this passes only if the flow stored false for the onboarding
        // flag.
        assertFalse(app.prefs.getBoolean("tacoho_IS_ONBOARDING_SHOW", true))
    }

    @Test
    fun skipOnTheFirstPageGoesToSubs() {
        app.start()
        app.waitForRoute("tacohoOnboarding1Ptacoho")
        app.click("Skip")
        app.waitForRoute("tacohoSubsPtacoho")
    }

    @Test
    fun offlineStartShowsTheTryAgainDialogWhichChecksAgain() {
        val cm = app.app.getSystemService(ConnectivityManager::class.java)!!
        // The default network is inactive before start, so the start page logs a load error and
        // shows its dialog.
        shadowOf(cm).setDefaultNetworkActive(false)
        app.start(online = false, onboardingSeen = true)
        val dialog = app.waitForDialog()
        assertEquals(listOf("StartPage", "StartScreen:LoadError"), app.events)
        // The network comes back, and goOnline gives it Wi-Fi capabilities, before the positive
        // button is pressed; the retry then finds the device online and moves on to the paywall.
        shadowOf(cm).setDefaultNetworkActive(true)
        StartRun.goOnline(app.app)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.waitForRoute("tacohoSubsPtacoho")
    }

    @Test
    fun subsShowsTheServedPriceAndCloseLoadsTheConfigThenPrivacyThenMain() {
        app.start(onboardingSeen = true)
        app.waitFor("the served price") {
            // Matches a substring because the price sits inside longer text.
            compose.onAllNodes(hasText("Only \$2.99 a week", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        app.closePaywall()
        app.waitForRoute("tacohoPpPtacoho")
        // The loaded config is stored as a string under tacoho_DATA, and the served data contains
        // the Hill Mansion name.
        assertTrue(app.prefs.getString("tacoho_DATA", "")!!.contains("Hill Mansion"))
        app.click("Privacy policy")
        assertEquals("http://127.0.0.1:18080/files/privacy.html", started().dataString)
        app.click("Accept")
        app.waitForRoute("tacohoMainPtacoho")
        app.waitForEvents("MainPage")
        assertFalse(app.prefs.getBoolean("tacoho_IS_PP_SHOW", true))
        // Only LoadPage and MainPage are kept, so other events do not matter; LoadPage must come
        // twice before MainPage.
        assertEquals(listOf("LoadPage", "LoadPage", "MainPage"), app.events.filter { it == "LoadPage" || it == "MainPage" })
    }

    @Test
    fun continueTriesAPurchaseWhichTheStoreRefuses() {
        app.start(onboardingSeen = true)
        app.waitForRoute("tacohoSubsPtacoho")
        app.click("Continue")
        // No route change is awaited here, so Compose is idled ten times to let the refused
        // purchase settle before checking that the route is still the paywall and loaded is still
        // false.
        repeat(10) { compose.waitForIdle() }
        assertEquals("tacohoSubsPtacoho", app.route)
        assertFalse(tacohoAtacoho.loaded)
    }

    @Test
    fun anActiveSubscriptionIsPremiumAndGoesOnToTheLoad() {
        // Granted before start, so startup sees the subscription; with privacy already accepted,
        // the flow ends on main.
        Purchases.sharedInstance.grantSubscription("premium_weekly")
        app.start(onboardingSeen = true, privacyAccepted = true)
        app.waitForRoute("tacohoMainPtacoho")
        assertTrue(tacohoAtacoho.loaded)
    }

    @Test
    fun aConfigWithAdsSetsUpTheMediationWhoseBannerShowsOnPagesAndHidesUnderThePaywall() {
        // Ads are enabled with one empty collection, served before startAtMain.
        serveConfig("""{"ads":{"enable":true},"collections":[{"name":"Mansions","mods":[]}]}""")
        app.startAtMain()
        assertTrue(MainActivity.tacohoLoaded)
        val banner = MainActivity.bannerView
        assertTrue(banner.parent != null)
        app.waitFor("the banner") { banner.visibility == View.VISIBLE }
        app.waitFor("the more apps entry") { compose.onAllNodes(hasText("More apps")).fetchSemanticsNodes().isNotEmpty() }
        app.click("Wallpapers")
        // Unlike openPremium in PagesTest, loaded is not set first, and the banner is expected to
        // be gone right after the click.
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun aForceUpdateGoesToUpdateWhoseButtonOpensTheStore() {
        // force_update is enabled with version_code 11; the flow is then expected to reach the
        // update route once the paywall closes.
        serveConfig("""{"ads":{"enable":false},"force_update":{"enable":true,"version_code":11},"collections":[]}""")
        app.start(onboardingSeen = true, privacyAccepted = true)
        app.waitForRoute("tacohoSubsPtacoho")
        app.closePaywall()
        app.waitForRoute("tacohoUpdatePtacoho")
        app.click("Update")
        assertEquals("market://details?id=org.landato.mansionhouse", started().dataString)
        app.waitForEvents("UpdatePage")
    }

    @Test
    fun aServerErrorShowsTheLoadErrorDialogWhoseButtonCloses() {
        // No config file is written, which leads to the load error dialog after the paywall.
        serveConfig(null)
        app.start(onboardingSeen = true, privacyAccepted = true)
        app.waitForRoute("tacohoSubsPtacoho")
        app.closePaywall()
        val dialog = app.waitForDialog()
        assertTrue(app.events.contains("LoadScreen:LoadError"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The dialog's button is expected to finish the activity.
        assertTrue(app.onActivity { it.isFinishing })
    }
}
