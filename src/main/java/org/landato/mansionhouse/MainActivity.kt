/*
 * Hosts the Compose UI and shows or hides ads based on a config cached in TacohoCache. Each ad
 * method returns early when tacohoAtacoho.tacohoLoaded is true. Otherwise it loads the config from
 * shared preferences the first time it is needed, and acts only if that config reports isValid.
 * bannerView and adManager are lateinit companion fields, so they must be assigned before any ad
 * method reaches them.
 */
package org.landato.mansionhouse

import androidx.navigation.NavHostController
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.onboarding.NavOptionsActions
import app.onboarding.TaskRunnable
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.android.CASBannerView
import cache.TacohoCache
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import org.landato.mansionhouse.tacohomodel.tacohoData
import utils.JsonUtils

class MainActivity : ComponentActivity() {
    companion object {
        /**
         * Lives in the companion, so it is shared by every instance; reading it before assignment
         * throws UninitializedPropertyAccessException.
         */
        lateinit var bannerView: CASBannerView
        lateinit var adManager: MediationManager
        /**
         * Guards initAppMetrica so activation runs at most once while the class stays loaded.
         */
        var analyticsStarted = false
        var started = false

        /** The ads-set-up flag under the name the startup loader uses. */
        var tacohoLoaded: Boolean
            get() = started
            set(value) { started = value }
    }

    fun hideBanner() {
        if (tacohoAtacoho.tacohoLoaded) return
        // Lazy load: the cache is filled from preferences only on first use, then reused by
        // showBanner and showAdIfNeeded as well.
        if (TacohoCache.data == null) {
            val prefs = getSharedPreferences("", MODE_PRIVATE)
            TacohoCache.data = JsonUtils.fromJson(prefs.getString("tacoho_" + "DATA", ""), tacohoData::class.java)
        }
        // The !! throws a NullPointerException if the cache is still null after the load attempt.
        if (TacohoCache.data!!.isValid()) { bannerView.visibility = View.GONE }
    }

    /**
     * Must be assigned before initPages runs, or navigate throws on the uninitialized property.
     */
    lateinit var navController: NavHostController

    fun initAppMetrica() {
        if (analyticsStarted) return
        try {
            val config = AppMetricaConfig.newConfigBuilder(application.getString(R.string.mans_analytics)).build()
            AppMetrica.activate(application, config)
            AppMetrica.enableActivityAutoTracking(application)
        } catch (e: Exception) {
            // Silently ignore errors
        }
        // Set after the try block, so a failed activation is also marked done and never retried.
        analyticsStarted = true
    }

    fun showBanner() {
        if (tacohoAtacoho.tacohoLoaded) return
        if (TacohoCache.data == null) {
            val prefs = getSharedPreferences("", MODE_PRIVATE)
            TacohoCache.data = JsonUtils.fromJson(prefs.getString("tacoho_" + "DATA", ""), tacohoData::class.java)
        }
        if (TacohoCache.data!!.isValid()) { bannerView.visibility = View.VISIBLE }
    }

    fun showAdIfNeeded() {
        if (tacohoAtacoho.tacohoLoaded) return
        if (TacohoCache.data == null) {
            val prefs = getSharedPreferences("", MODE_PRIVATE)
            TacohoCache.data = JsonUtils.fromJson(prefs.getString("tacoho_" + "DATA", ""), tacohoData::class.java)
        }
        if (TacohoCache.data!!.isValid()) { adManager.showInterstitial(this) }
    }

    /**
     * Goes on after the config is loaded: to the privacy page until it was accepted, then to the
     * main page.
     */
    fun initPages() {
        // The flag defaults to true, so when no value was ever stored the privacy page is shown.
        if (getSharedPreferences("", MODE_PRIVATE).getBoolean("tacoho_IS_PP_SHOW", true)) {
            navController.navigate("tacohoPpPtacoho", NavOptionsActions.NAVIGATE)
        } else {
            // Reached only once the flag has been stored as false.
            TaskRunnable(this, 0).run()
        }
    }

    /** Full screen: the status and navigation bars show again on a swipe. */
    fun hideSystemBars() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Surface(modifier = Modifier.fillMaxSize()) {
                MainContent(this)
            }
        }
    }
}
