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

// Kind 0 tracks the guide page, any other kind the first onboarding page.
class GuideObserver(val activity: MainActivity, val kind: Int): LifecycleEventObserver {
    /**
     * Only ON_CREATE and ON_RESUME act; every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val c = activity
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // AppMetrica is initialised before the report is sent.
                        c.initAppMetrica()
                        // A failing report is swallowed so analytics cannot break the lifecycle
                        // callback.
                        try {
                            AppMetrica.reportEvent("GuidePage")
                        } catch (e: Exception) {
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Parses preferences only when the shared data is null. Once filled,
                        // resumes reuse it.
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
                        // Offered on every resume the flag allows, not only after creation.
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
                            AppMetrica.reportEvent("Onboarding1Page")
                        } catch (e: Exception) {
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
