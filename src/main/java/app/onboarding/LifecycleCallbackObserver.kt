package app.onboarding

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.core.ComponentFactory
import cache.TacohoCache
import utils.JsonUtils
import io.appmetrica.analytics.AppMetrica
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohomodel.tacohoData
import p6.U_2

/**
 * With type 0, target must be a MainActivity; with any other type it must be a U_2, or the cast
 * throws.
 */
internal class LifecycleCallbackObserver(
	private val target: Any,
	private val type: Int
) : LifecycleEventObserver {

	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		when (type) {
			// About page: analytics on create, cached data and banner on resume
			0 -> {
				val activity = target as MainActivity
				when (event) {
					Lifecycle.Event.ON_CREATE -> { activity.initAppMetrica()
						try {
							AppMetrica.reportEvent("AboutPage")
						} catch (_: Exception) {
						} }
					// Loads cached data only while TacohoCache.data is null; a missing key parses
					// an empty string.
					Lifecycle.Event.ON_RESUME -> { if (TacohoCache.data == null) { TacohoCache.data = JsonUtils.fromJson(
						activity.getSharedPreferences("",
							Context.MODE_PRIVATE).getString("tacoho_DATA",
							""), tacohoData::class.java) }
						if (ComponentFactory.isAdsEnabled(TacohoCache.data)) activity.showBanner() }
					else -> {}
				}
			}
			// Releases every entry registered for an owner once it is destroyed
			else -> {
				val registry = target as U_2
				// Everything runs under the lock on registry.c, and each entry is also locked on
				// its own K.
				synchronized(registry.c) {
					when (event) {
						Lifecycle.Event.ON_DESTROY -> {
							val set = registry.b[source]
							if (set != null) {
								for (entry in set) {
									synchronized(entry.K) { entry.t(true) }
									registry.a.a(entry)
								}
							}
							// Runs even when the owner had no set, so destroyed owners never stay
							// as keys.
							registry.b.remove(source)
						}
						else -> {}
					}
				}
			}
		}
	}
}
