/*
 * Drives the whole app through AppDriver against the stub server and checks its navigation. It
 * covers the main menu pages and going back, the paywall for premium sections, collections and
 * mods, the mod download and install intent, and the reload and exit choices after a failed
 * download. Each test starts at the main page. Tests that need other server data write it into a
 * temporary folder and point the stubserver.data property at it.
 */
package org.landato.mansionhouse

import android.app.AlertDialog
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ModFlowTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val temp = TemporaryFolder()
    private val app = AppDriver(compose)

    @After
    fun serverData() {
        // The property is process-wide, and the temporary folder is deleted after each test, so it
        // is cleared here so that later tests read the default data.
        System.clearProperty("stubserver.data")
    }

    /**
     * True while any node with exactly this text exists. It is used both to wait for a page and,
     * negated, to wait for the paywall to close.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Clicks the first node with this text, then waits until the nav controller reaches the route.
     */
    private fun open(button: String, route: String) {
        app.click(button)
        app.waitForRoute(route)
    }

    @Test
    fun theMainMenuOpensItsPagesAndTheTitleBarGoesBack() {
        app.startAtMain()
        assertFalse(shown("More apps"))
        open("Guide", "tacohoGuidePtacoho")
        app.clickBack()
        app.waitForRoute("tacohoMainPtacoho")
        open("Mods", "tacohoListPtacoho")
        app.clickBack()
        open("About", "tacohoAboutPtacoho")
    }

    @Test
    fun wallpapersAndSkinsNeedPremiumElseThePaywallWhoseContinueIsRefused() {
        app.startAtMain()
        app.click("Wallpapers")
        app.waitFor("the paywall with the served price") {
            // The served price appears inside a longer sentence, hence the substring match; the
            // dollar sign is escaped in the Kotlin string.
            compose.onAllNodes(hasText("Only \$2.99 a week", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        // Continue closes the paywall without a purchase: the route stays at Main and
        // tacohoAtacoho.loaded stays false.
        app.click("Continue")
        app.waitFor("the paywall to close") { !shown("Continue") }
        assertEquals("tacohoMainPtacoho", app.route)
        assertFalse(tacohoAtacoho.loaded)
        app.click("Skins")
        app.waitFor("the paywall") { shown("Continue") }
        app.closePaywall()
        app.waitFor("the paywall to close") { !shown("Continue") }
        // With loaded set to true by hand, Skins opens its own page instead of the paywall.
        tacohoAtacoho.loaded = true
        open("Skins", "tacohoSkinsPtacoho")
    }

    @Test
    fun theFirstCollectionIsFreeAndItsModsOpenTheirPages() {
        app.startAtMain()
        open("Mods", "tacohoListPtacoho")
        // Furniture brings up the paywall; once it is closed, the list is back and Mansions opens
        // its mods page.
        app.click("Furniture")
        app.waitFor("the paywall") { shown("Continue") }
        app.closePaywall()
        app.waitFor("the paywall to close") { !shown("Continue") }
        open("Mansions", "tacohoAddonsPtacoho")
        // The selection is kept in prefs by position: Mansions is collection index 0 and Lake
        // House is mod index 1.
        assertEquals(0, app.prefs.getInt("tacoho_THIS_COLLECTION_INDEX", -1))
        assertTrue(shown("Hill Mansion"))
        open("Lake House", "tacohoModPtacoho")
        assertEquals(1, app.prefs.getInt("tacoho_THIS_MOD_INDEX", -1))
        app.waitFor("the mod page") { shown("Lake House: a build to place in your world.") }
        // Only these three page events are kept, and they must appear in the order the pages were
        // opened.
        assertEquals(listOf("ListPage", "AddonsPage", "ModPage"), app.events.filter { it in setOf("ListPage", "AddonsPage", "ModPage") })
    }

    @Test
    fun aModDownloadsThenItsGuideLeadsToInstallAndMoreModsGoesBackToMain() {
        app.startAtMain()
        open("Mods", "tacohoListPtacoho")
        open("Mansions", "tacohoAddonsPtacoho")
        open("Hill Mansion", "tacohoModPtacoho")
        open("Install", "tacohoModGuidePtacoho")
        // Reaching the guide page means the download has finished; both events must have been
        // reported.
        app.waitForEvents("ModDownloadingPage", "ModGuidePage")
        val file = File(app.app.filesDir, "hill-mansion.mcpack")
        // The saved file must have the same byte count as the one served from the stub data folder
        // in the working directory.
        assertEquals(File("stubs/server/data/files/mods/hill-mansion.mcpack").length(), file.length())
        open("Next", "tacohoModFinishPtacoho")
        app.click("Install")
        app.waitFor("the install intent") { shadowOf(app.app).peekNextStartedActivity() != null }
        val intent = shadowOf(app.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The install intent opens the file through the app's FileProvider content URI with the
        // mcpack type, not through a file path.
        assertEquals("content://org.landato.mansionhouse.provider/files/hill-mansion.mcpack", intent.dataString)
        assertEquals("application/mcpack", intent.type)
        open("More mods", "tacohoMainPtacoho")
        // More mods clears the back stack down to Main, so there is no previous entry.
        assertEquals(null, app.onActivity { it.navController.previousBackStackEntry })
    }

    @Test
    fun installShowsItsToastWhenNoAppTakesTheFile() {
        app.startAtMain()
        // The selection is written to prefs and the route opened directly, skipping the download.
        // The finish page therefore works on mod 1 of collection 0.
        app.prefs.edit().putInt("tacoho_THIS_COLLECTION_INDEX", 0).putInt("tacoho_THIS_MOD_INDEX", 1).commit()
        app.onActivity { it.navController.navigate("tacohoModFinishPtacoho") }
        app.waitFor("the finish page") { shown("More mods") }
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // which makes the app show its toast. The finally block restores the default so later
        // tests are not affected.
        shadowOf(app.app).checkActivities(true)
        try {
            app.click("Install")
            app.waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "No app can open this file" }
        } finally {
            shadowOf(app.app).checkActivities(false)
        }
    }

    @Test
    fun aFailedDownloadOffersReloadWhichDownloadsAgainAndExitWhichGoesBack() {
        // A config with one mod whose files are not yet in the served folder, so the first
        // download fails.
        val base = "http://127.0.0.1:18080/files/mods/"
        val dir = File(temp.root, "config/org.landato.mansionhouse").apply { mkdirs() }
        File(dir, "mansionhouse.json").writeText(
            """{"collections":[{"name":"Mansions","mods":[{"name":"Gone","imgs":["${base}gone.png"],
            "file":"${base}gone.mcpack","description":"Not there yet"}]}]}"""
        )
        System.setProperty("stubserver.data", temp.root.path)
        app.startAtMain()
        open("Mods", "tacohoListPtacoho")
        open("Mansions", "tacohoAddonsPtacoho")
        open("Gone", "tacohoModPtacoho")
        open("Install", "tacohoModDownloadingPtacoho")
        // The error dialog and the LoadError event must both appear before the file is created.
        var dialog = app.waitForDialog()
        app.waitForEvents("ModDownloadingPage:LoadError")
        // Creating the file in the served folder before pressing the positive button lets the
        // reload succeed and move on to the guide.
        File(temp.root, "files/mods").mkdirs()
        File(temp.root, "files/mods/gone.mcpack").writeText("pack")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.waitForRoute("tacohoModGuidePtacoho")
        app.clickBack()
        app.waitForRoute("tacohoModPtacoho")
        // Deleting the file again makes the second download fail as well.
        File(temp.root, "files/mods/gone.mcpack").delete()
        open("Install", "tacohoModDownloadingPtacoho")
        // Waits for a dialog object other than the first one, so the old dialog is not mistaken
        // for the new one.
        app.waitFor("a second dialog") { ShadowAlertDialog.getLatestAlertDialog() !== dialog }
        dialog = app.waitForDialog()
        // The negative button leaves the download page and returns to the mod page.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        app.waitForRoute("tacohoModPtacoho")
    }
}
