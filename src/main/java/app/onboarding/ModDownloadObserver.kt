/*
 * Ties the mod download to the screen's lifecycle. On ON_CREATE it logs a page-view event and
 * starts the download on a background thread, which reports progress through the shared state. On
 * ON_RESUME it makes sure cached app data is loaded before deciding whether to show the banner.
 * Every other event is ignored.
 */
package app.onboarding

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.appmetrica.analytics.AppMetrica
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoData
import org.landato.mansionhouse.tacohomodel.tacohoMod
import app.core.ComponentFactory
import cache.TacohoCache
import utils.JsonUtils

class ModDownloadObserver(private val activity: MainActivity,
                          private val mod: tacohoMod,
                          private val scope: DisposableEffectScope,
                          private val progress: MutableState<Int>
) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_CREATE -> {

                activity.initAppMetrica()
                // A failing report is ignored so the download below still starts.
                try {
                    AppMetrica.reportEvent("ModDownloadingPage")
                }catch (e: Exception){
                }

                val setProgressTask = SetProgressTask(scope, progress)
                val mainLooper = Looper.getMainLooper()
                setProgressTask(0)

                // The download runs off the main thread; progress and the outcome are posted to the
                // main looper.
                Thread(DispatchRunnable(activity, mod, mainLooper, setProgressTask, 0)).start()

            }
            Lifecycle.Event.ON_RESUME -> {
                // Data may be missing from memory. It is rebuilt from the JSON saved under
                // tacoho_DATA, because the ads check below reads it.
                if(TacohoCache.data == null){
                    val s = activity.getSharedPreferences("", 0)
                    val data = s.getString("tacoho_DATA", "")
                    TacohoCache.data = JsonUtils.fromJson(data, tacohoData::class.java) as tacohoData?
                }
                if(ComponentFactory.isAdsEnabled(TacohoCache.data)){
                    activity.showBanner()
                }
            }
            else -> {

            }
        }
    }
}
