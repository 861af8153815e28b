/*
 * Robolectric tests that drive the app's secondary pages through an AppDriver wrapped around an
 * empty Compose rule: wallpapers, skins, the guide, about in two locales, and the more-apps page.
 * Each test starts the app and reaches a page by clicking a labelled control or navigating by
 * route. It then waits for text or a route, checks the side effect (a wallpaper bitmap kept by
 * WallpaperShadow, or a started intent), and waits for the page's event name. Started intents are
 * read from the Robolectric shadow of the application.
 */
package org.landato.mansionhouse

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.onboarding.MoreNavigationAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = AppDriver(compose)

    /**
     * Polls through the driver until at least one semantics node carries exactly this text; the
     * text doubles as the wait label.
     */
    private fun waitShown(text: String) = app.waitFor(text) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun startedIntent(): Intent {
        // Waits until an activity start has been recorded, then consumes it, so successive calls
        // return the starts in order.
        app.waitFor("an intent") { shadowOf(app.app).peekNextStartedActivity() != null }
        return shadowOf(app.app).nextStartedActivity
    }

    private fun openPremium(button: String, route: String) {
        app.startAtMain()
        // Set after the main page is up and before the click, so the premium page is opened with
        // this flag true.
        tacohoAtacoho.loaded = true
        app.click(button)
        app.waitForRoute(route)
    }

    @Test
    @Config(shadows = [WallpaperShadow::class])
    fun wallpapersPageThroughTheBundledOnesAndSetTheShownOne() {
        openPremium("Wallpapers", "tacohoWallpapersPtacoho")
        waitShown("1 of 3")
        app.click("Next")
        waitShown("2 of 3")
        // Next moves to 3 of 3, and Back returns to 2 of 3, so the wallpaper set below is the
        // second one.
        app.click("Next")
        app.click("Back")
        waitShown("2 of 3")
        app.click("Set as wallpaper")
        app.waitFor("the wallpaper") { WallpaperShadow.wallpaper != null }
        val wallpaper = WallpaperShadow.wallpaper!!
        // The shadow keeps the bitmap decoded from the stream given to WallpaperManager; the set
        // image must be 90 by 160.
        assertEquals(90 to 160, wallpaper.width to wallpaper.height)
        app.waitForEvents("WallpapersPage")
    }

    @Test
    fun skinsPageThroughTheBundledOnesAndHandTheShownOneOn() {
        openPremium("Skins", "tacohoSkinsPtacoho")
        waitShown("1 of 3")
        app.click("Next")
        waitShown("2 of 3")
        app.click("Set skin")
        val intent = startedIntent()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("content://org.landato.mansionhouse.provider/files/skin_2.png", intent.dataString)
        assertEquals("image/png", intent.type)
        app.waitForEvents("SkinsPage")
    }

    @Test
    fun theGuideShowsItsThreeSteps() {
        app.startAtMain()
        app.click("Guide")
        for (title in listOf("Find a mod", "Download it", "Install it in the game")) waitShown(title)
        app.waitForEvents("GuidePage")
    }

    @Test
    fun aboutShowsTheBundledTextInTheDeviceLanguage() {
        app.startAtMain()
        app.click("About")
        waitShown("Mansion House brings you houses, mansions and furniture to build with.")
        app.waitForEvents("AboutPage")
    }

    @Test
    @Config(qualifiers = "ru")
    fun aboutShowsTheRussianTextOnARussianDevice() {
        app.startAtMain()
        // Navigates straight to the about route on the activity's nav controller instead of
        // clicking, under the ru qualifier.
        app.onActivity { it.navController.navigate("tacohoAboutPtacoho") }
        waitShown("Mansion House: дома, особняки и мебель для ваших миров.")
    }

    @Test
    fun moreShowsTheDevelopersAppsAndOpensItsStorePage() {
        app.startAtMain()
        app.onActivity { MoreNavigationAction(it)() }
        app.waitForRoute("tacohoMorePtacoho")
        waitShown("Side buttons")
        app.click("Open")
        assertEquals("market://dev?id=Landato", startedIntent().dataString)
        app.waitForEvents("MorePage")
    }
}
