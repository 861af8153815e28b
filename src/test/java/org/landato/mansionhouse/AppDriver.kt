package org.landato.mansionhouse

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.collections.CollectionSelection
import app.mods.ModSelection
import cache.TacohoCache
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.fail
import org.landato.mansionhouse.start.StartRun
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.LocalServer
import java.time.Duration

/**
 * Starts the app from its launcher intent, as the start command does, with the process state the
 * app keeps in statics reset, and waits on it while its background work lands.
 */
class AppDriver(val compose: ComposeTestRule) {
    lateinit var scenario: ActivityScenario<MainActivity>
    val app: tacohoAtacoho get() = ApplicationProvider.getApplicationContext()
    val prefs get() = app.getSharedPreferences("", Context.MODE_PRIVATE)

    fun start(online: Boolean = true, onboardingSeen: Boolean = false, privacyAccepted: Boolean = false): AppDriver {
        // These statics persist across tests in one process, so each start resets them as a new
        // process would.
        tacohoAtacoho.loaded = false
        tacohoAtacoho.price = "$4.99"
        MainActivity.started = false
        TacohoCache.data = null
        CollectionSelection.index = -1
        ModSelection.index = -1
        // A new process would also start with FileProvider's roots unread: each test has its own files dir.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // Events logged before this start are skipped by events.
        eventsBefore = AppMetrica.events.size
        LocalServer.ensureStarted()
        // commit writes synchronously, so the flags are stored before the activity reads them.
        if (onboardingSeen) prefs.edit().putBoolean("tacoho_IS_ONBOARDING_SHOW", false).commit()
        if (privacyAccepted) prefs.edit().putBoolean("tacoho_IS_PP_SHOW", false).commit()
        if (online) StartRun.goOnline(app)
        // The launcher intent starts the app at its declared entry point, as a real launch does.
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return this
    }

    /** The analytics events reported since start(), in order. */
    val events: List<String> get() = AppMetrica.events.drop(eventsBefore)
    private var eventsBefore = 0

    fun waitForEvents(vararg names: String) = waitFor("events ${names.toList()}") { events.containsAll(names.toList()) }

    fun click(text: String, index: Int = 0) {
        compose.onAllNodesWithText(text)[index].performClick()
        // Idling the main looper lets work posted by the click run before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T> onActivity(block: (MainActivity) -> T): T {
        var result: Result<T>? = null
        // A failure in the block is captured and rethrown on the caller's thread. The later !!
        // relies on onActivity running the block before it returns.
        scenario.onActivity { result = runCatching { block(it) } }
        return result!!.getOrThrow()
    }

    val route: String? get() = onActivity { it.navController.currentDestination?.route }

    fun waitFor(what: String, timeout: Duration = Duration.ofSeconds(15), done: () -> Boolean) {
        val end = System.nanoTime() + timeout.toNanos()
        while (!done()) {
            // The current route is included to show where the app was stuck.
            if (System.nanoTime() > end) fail("timed out waiting for $what (route $route)")
            compose.waitForIdle()
            Thread.sleep(50)
        }
    }

    fun waitForRoute(route: String) = waitFor(route) { this.route == route }

    fun waitForDialog(): AlertDialog {
        waitFor("a dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /** The title bar's back button (the first clickable of a page with a title bar). */
    fun clickBack() = compose.onAllNodes(hasClickAction())[0].performClick()

    /** The paywall's close button: an X without text, drawn over the page after its other buttons. */
    fun closePaywall() = compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))
        .fetchSemanticsNodes().last().let { compose.onNode(SemanticsMatcher("node ${it.id}") { node -> node.id == it.id }).performClick() }

    /** From a clean start with onboarding and privacy done: Subs, closed, then the config load to Main. */
    fun startAtMain(): AppDriver {
        start(onboardingSeen = true, privacyAccepted = true)
        waitForRoute("tacohoSubsPtacoho")
        // The paywall must be closed before the app moves on to Main.
        closePaywall()
        waitForRoute("tacohoMainPtacoho")
        return this
    }
}
