package app.onboarding

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ads.ModsAdsFlag
import io.appmetrica.analytics.AppMetrica
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoData
import cache.TacohoCache
import util.JsonParser

// Kind 0 tracks the mod guide page, any other kind the third onboarding page.
class ModGuideObserver(val activity: MainActivity, val kind: Int): LifecycleEventObserver {
    /**
     * Only ON_CREATE and ON_RESUME act; every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val c = activity
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // AppMetrica is initialised before the first event is reported.
                        c.initAppMetrica()
                        // A failing report is swallowed so analytics cannot stop the lifecycle
                        // callback.
                        try {
                            AppMetrica.reportEvent("ModGuidePage")
                        } catch (e: Exception) {
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Parses preferences only when the shared data is absent, so repeated
                        // resumes skip the parse.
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
                        // The banner is offered on every resume the flag allows, not only after
                        // creation.
                        if (ModsAdsFlag.needsBanner(TacohoCache.data)) {
                            c.showBanner()
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                val c = activity
                when (event) {
                    // This kind only reports creation. Resume never shows a banner here.
                    Lifecycle.Event.ON_CREATE -> {
                        c.initAppMetrica()
                        try {
                            AppMetrica.reportEvent("Onboarding3Page")
                        } catch (e: Exception) {
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
