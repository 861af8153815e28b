package app.onboarding

import androidx.activity.ComponentActivity

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ads.BannerRules
import cache.TacohoCache
import io.appmetrica.analytics.AppMetrica
import utils.JsonUtils
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoData

/**
 * Observes lifecycle events of an activity and reports page events; [kind] selects the page.
 *
 * @property correspondingActivity The activity that this observer is bound to.
 * @property kind Selects the page handling; any other value does nothing.
 */
class ActivityLifecycleObserver(
    private val correspondingActivity: ComponentActivity,
    private val kind: Int
) : LifecycleEventObserver {

    /**
     * Callback for each lifecycle event of the lifecycle owner.
     *
     * @param owner The lifecycle owner that sent the event.
     * @param event The lifecycle event.
     */
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Kinds 0, 1 and 2 cast the bound activity to MainActivity, which throws
        // ClassCastException if it is any other type.
        when (kind) {
            // Mod page
            0 -> {
                // Cast the bound activity to MainActivity
                val activity = correspondingActivity as MainActivity

                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // The logger is initialised before the page event is reported.
                        activity.initAppMetrica()
                        try {
                            // Reporting errors are swallowed so a failed report never stops page
                            // creation.
                            AppMetrica.reportEvent("ModPage")
                        } catch (e: Exception) {
                        }
                    }

                    // Runs on every return to the foreground, so the stored data is read at most
                    // until the cache holds a value.
                    Lifecycle.Event.ON_RESUME -> {
                        // Load the stored data once, then show the banner if the data allows it
                        if (TacohoCache.data == null) {
                            val sharedPreferences =
                                activity.getSharedPreferences("", Context.MODE_PRIVATE)
                            // If parsing yields null the cache stays empty and the read is retried
                            // on the next resume.
                            TacohoCache.data =
                                JsonUtils.`fromJson`<tacohoData>(
                                    sharedPreferences.getString("tacoho_DATA", ""),
                                    tacohoData::class.java
                                )
                        }

                        // Checked on every resume, including those that reuse the cached data.
                        if (BannerRules.canShowBanner(TacohoCache.data)) {
                            activity.showBanner()
                        }
                    }

                    else -> {
                    }
                }
            }

            // Fourth onboarding page
            1 -> {
                val activity = correspondingActivity as MainActivity

                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        activity.initAppMetrica()
                        try {
                            AppMetrica.reportEvent("Onboarding4Page")
                        } catch (e: Exception) {
                        }
                    }

                    else -> {
                    }
                }
            }

            // Start page
            2 -> {
                val activity = correspondingActivity as MainActivity

                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        activity.initAppMetrica()
                        try {
                            AppMetrica.reportEvent("StartPage")
                        } catch (e: Exception) {
                        }
                        // Setup runs only on creation, after the start event is reported.
                        checkNetwork(activity)
                    }

                    else -> {
                    }
                }
            }

            else -> {
            }
        }
    }
}
