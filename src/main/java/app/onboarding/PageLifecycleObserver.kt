/*
 * Reacts to lifecycle events in a way chosen by the track id fixed at construction. With
 * TRACK_MAIN, ON_CREATE starts analytics on the activity, reports a page event and fetches config
 * through StartupLoader. With TRACK_MORE, ON_CREATE reports a page event. Each ON_RESUME then
 * fills the shared TacohoCache if it is empty and shows a banner when ComponentFactory says ads
 * are enabled. Other events and unknown track values do nothing.
 */
package app.onboarding

import cache.TacohoCache
import utils.JsonUtils
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.core.ComponentFactory
import io.appmetrica.analytics.AppMetrica
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoData

class PageLifecycleObserver(
    private val activity: MainActivity,
    private val track: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (track) {

            TRACK_MAIN -> when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    activity.initAppMetrica()

                    // Any exception from reporting is swallowed, so the config fetch below still
                    // runs.
                    try {
                        AppMetrica.reportEvent("LoadPage")
                    } catch (e: Exception) {
                        // 统计上报失败时忽略
                    }

                    StartupLoader.fetchConfig(activity)
                }

                else -> {}
            }

            TRACK_MORE -> when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    activity.initAppMetrica()

                    try {
                        AppMetrica.reportEvent("MorePage")
                    } catch (e: Exception) {
                        // 统计上报失败时忽略
                    }
                }

                Lifecycle.Event.ON_RESUME -> {
                    // Same lazy load as in MoreScreen: whichever runs first fills the shared
                    // cache, and the other skips it.
                    if (TacohoCache.data == null) {
                        val sp = activity.getSharedPreferences(
                            "",
                            Context.MODE_PRIVATE
                        )
                        val jsonData = sp.getString("tacoho_DATA", "")
                        TacohoCache.data = JsonUtils.fromJson(jsonData, tacohoData::class.java)
                    }

                    val isAdsEnabled = ComponentFactory.isAdsEnabled(TacohoCache.data)

                    if (isAdsEnabled) {
                        // Runs on every resume, so returning to the page repeats the banner call.
                        activity.showBanner()
                    }
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * TypedDisposable uses these same values to pick its branch.
         */
        const val TRACK_MAIN = 0
        const val TRACK_MORE = 1
    }
}
