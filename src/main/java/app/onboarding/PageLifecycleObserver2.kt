/*
 * Reports an AppMetrica event when a page is created and, for pages 0 and 1, shows the activity's
 * banner on resume when ads are enabled. The banner check reads the TacohoCache.data singleton,
 * which a resume fills from preferences when it is empty. Pages 0 and 1 run the same steps with
 * different event names, and any other page value only reports on create.
 */
package app.onboarding

import cache.TacohoCache
import app.core.ComponentFactory
import utils.JsonUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.appmetrica.analytics.AppMetrica
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoData

class PageLifecycleObserver2(val activity: MainActivity, val page: Int) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (page) {
            0 -> when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    // initAppMetrica runs before reportEvent on every create; an exception from
                    // reporting is swallowed so it never reaches the lifecycle dispatcher.
                    activity.initAppMetrica()
                    try {
                        AppMetrica.reportEvent("MainPage")
                    } catch (ignored: Exception) {
                    }
                }

                Lifecycle.Event.ON_RESUME -> {
                    // TacohoCache.data is filled from the "tacoho_DATA" preference only while it is
                    // null, and later resumes reuse it.
                    if (TacohoCache.data == null) {
                        val s = activity.getSharedPreferences("", 0)
                        // A missing key yields the default empty string; the cast is nullable, so
                        // a null parse result leaves the cache null and the next resume tries
                        // again.
                        TacohoCache.data = JsonUtils.fromJson(
                            s.getString("tacoho_DATA", ""),
                            tacohoData::class.java
                        ) as tacohoData?
                    }
                    // isAdsEnabled is called even when the cache is still null; the banner is
                    // shown on every resume where it returns true.
                    if (ComponentFactory.isAdsEnabled(TacohoCache.data)) {
                        activity.showBanner()
                    }
                }

                else -> {}
            }

            1 -> when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    activity.initAppMetrica()
                    try {
                        AppMetrica.reportEvent("SkinsPage")
                    } catch (ignored: Exception) {
                    }
                }

                Lifecycle.Event.ON_RESUME -> {
                    if (TacohoCache.data == null) {
                        val s = activity.getSharedPreferences("", 0)
                        TacohoCache.data = JsonUtils.fromJson(
                            s.getString("tacoho_DATA", ""),
                            tacohoData::class.java
                        ) as tacohoData?
                    }
                    if (ComponentFactory.isAdsEnabled(TacohoCache.data)) {
                        activity.showBanner()
                    }
                }

                else -> {}
            }

            else -> when (event) {
                // Pages other than 0 and 1 ignore resume, so they never load the cache or show the
                // banner.
                Lifecycle.Event.ON_CREATE -> {
                    activity.initAppMetrica()
                    try {
                        AppMetrica.reportEvent("UpdatePage")
                    } catch (ignored: Exception) {
                    }
                }

                else -> {}
            }
        }
    }
}
