/*
 * Acts on lifecycle events of the screen it is attached to, and only for kind 0; any other kind
 * ignores every event. On create, it starts AppMetrica through the activity and reports a page
 * event. On resume, it makes sure the cached data is loaded from JSON in shared preferences, then
 * shows the banner when ComponentFactory reports that ads are enabled.
 */
package app.onboarding

import androidx.activity.ComponentActivity

import android.content.Context
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import utils.JsonUtils
import app.core.ComponentFactory
import cache.TacohoCache
import io.appmetrica.analytics.AppMetrica
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoData

class PageLifecycleObserver3(
   private val target: ComponentActivity,
   private val kind: Int
) : LifecycleEventObserver {
   override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      when(kind) {
         0 -> {
            // Kind 0 requires a MainActivity target, otherwise this cast throws
            // ClassCastException.
            val activity = target as MainActivity
            when (event) {
               Lifecycle.Event.ON_CREATE -> {
                  // AppMetrica is initialised before reporting. A failed report is swallowed so
                  // that analytics cannot crash the screen.
                  activity.initAppMetrica()
                  try {
                     AppMetrica.reportEvent("AddonsPage")
                  } catch (e: Exception) {
                     // analytics failures are ignored
                  }
               }
               Lifecycle.Event.ON_RESUME -> {
                  // Preferences are read only while the cache is empty, so after one successful
                  // load the cached object is reused on every resume.
                  if (TacohoCache.data == null) {
                     val sp = activity.getSharedPreferences("", Context.MODE_PRIVATE)
                     TacohoCache.data = JsonUtils.fromJson(
                        sp.getString("tacoho_DATA", ""),
                        tacohoData::class.java
                     ) as tacohoData?
                  }
                  val data = TacohoCache.data
                  // data can still be null here if the stored JSON did not parse to an object.
                  if (ComponentFactory.isAdsEnabled(data)) activity.showBanner()
               }

               else -> {}
            }
         }
         else -> {}
      }
   }
}
