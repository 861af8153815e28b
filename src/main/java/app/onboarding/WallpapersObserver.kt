package app.onboarding

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import ads.ModsAdsFlag
import io.appmetrica.analytics.AppMetrica
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoData
import cache.TacohoCache
import util.JsonParser

// Kind 0 tracks the wallpapers page.
class WallpapersObserver(val target: Any, val kind: Int): LifecycleEventObserver {
    /**
     * Kind 0 handles only ON_CREATE and ON_RESUME.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val c = target as MainActivity
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // AppMetrica is initialised before the report is sent.
                        c.initAppMetrica()
                        // Report failures are swallowed so analytics cannot break the lifecycle
                        // callback.
                        try {
                            AppMetrica.reportEvent("WallpapersPage")
                        } catch (e: Exception) {
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Loads the shared data from preferences only when it is still null.
                        if (TacohoCache.data == null) {
                            val data = JsonParser.parse(
                                c.getSharedPreferences(
                                    "",
                                    Context.MODE_PRIVATE
                                )
                                    .getString("tacoho_DATA", ""), tacohoData::class.java
                            )
                            TacohoCache.data = data as tacohoData?
                        }
                        // Checked on each resume, so the banner returns whenever the flag allows.
                        if (ModsAdsFlag.needsBanner(TacohoCache.data)) {
                            c.showBanner()
                        }
                    }

                    else -> {}
                }
            }

        }
    }
}
