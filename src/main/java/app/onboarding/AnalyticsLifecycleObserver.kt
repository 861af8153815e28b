/*
 * Lifecycle observer whose behaviour is picked by an integer kind fixed at construction, with the
 * target cast to a type that depends on that kind. Kinds 0 and 1 set up AppMetrica on MainActivity
 * and report a page event on ON_CREATE. On ON_RESUME they make sure the shared TacohoCache is
 * filled from preferences, then show the banner when ads are enabled. Kind 2 only does the
 * ON_CREATE reporting, and any other kind flips the started flag of an AnalyticsSession;
 * LifecycleDisposable removes observers of kinds 0 to 2 again.
 */
package app.onboarding

import utils.JsonUtils
import cache.TacohoCache
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.appmetrica.analytics.AppMetrica
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoData
import app.core.ComponentFactory

/**
 * target must match kind: a MainActivity for 0, 1 and 2, an AnalyticsSession otherwise, or the
 * cast in that branch throws ClassCastException.
 */
class AnalyticsLifecycleObserver(private val target: Any, private val kind: Int) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {

                        // initAppMetrica runs before reportEvent, and any exception from reporting
                        // is swallowed so page creation goes on.
                        activity.initAppMetrica()
                        try {
                            AppMetrica.reportEvent("ListPage")
                        } catch (e: Exception) {

                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Lazy load: the data is parsed from the stored JSON only when no earlier
                        // screen has already filled TacohoCache.
                        if (TacohoCache.data == null) {

                            val sharedPrefs =
                                activity.getSharedPreferences("", Context.MODE_PRIVATE)

                            val DATA = sharedPrefs.getString("tacoho_DATA", "")
                            TacohoCache.data = JsonUtils.fromJson(DATA, tacohoData::class.java)
                        }

                        // The ad check reads the cache after the load above, so the banner
                        // decision uses the stored settings even when this is the first screen to
                        // need them.
                        if (ComponentFactory.isAdsEnabled(TacohoCache.data)) {
                            activity.showBanner()
                        }
                    }

                    else -> {

                    }
                }
            }

            1 -> {
                val activity = target as MainActivity
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {

                        activity.initAppMetrica()
                        try {
                            AppMetrica.reportEvent("ModFinishPage")
                        } catch (e: Exception) {

                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {

                        if (TacohoCache.data == null) {

                            val sharedPrefs =
                                activity.getSharedPreferences("", Context.MODE_PRIVATE)

                            val DATA = sharedPrefs.getString("tacoho_DATA", "")
                            TacohoCache.data = JsonUtils.fromJson(DATA, tacohoData::class.java)
                        }

                        if (ComponentFactory.isAdsEnabled(TacohoCache.data)) {
                            activity.showBanner()
                        }
                    }

                    else -> {

                    }
                }
            }

            2 -> {
                val activity = target as MainActivity

                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        activity.initAppMetrica()
                        try {
                            AppMetrica.reportEvent("Onboarding2Page")
                        } catch (e: Exception) {

                        }
                    }

                    else -> {

                    }
                }
            }

            else -> {
                val analyticsSession = target as AnalyticsSession

                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // started is true between ON_START and ON_STOP, so it tracks whether the
                        // owner is at least started.
                        analyticsSession.started = true
                    }
                    Lifecycle.Event.ON_STOP -> {
                        analyticsSession.started = false
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
