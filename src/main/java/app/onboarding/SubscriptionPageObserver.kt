/*
 * Handles the subscription page's lifecycle. On create, it starts analytics and reports a page
 * event, then clears the tacoho_IS_ONBOARDING_SHOW flag. It also asks RevenueCat for offerings and
 * customer info. The first package's formatted price goes to both tacohoAtacoho.price and
 * priceState, so the Compose page sees it.
 */
package app.onboarding

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import io.appmetrica.analytics.AppMetrica
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohoAtacoho

internal class SubscriptionPageObserver(private val activity: MainActivity, private val priceState: MutableState<String>, private val customerState: MutableState<Boolean>) : LifecycleEventObserver {
	/** For the last onboarding page, which shows neither the price nor the customer state. */
	constructor(activity: MainActivity) : this(activity, mutableStateOf(tacohoAtacoho.price), mutableStateOf(false))

	/**
	 * Only ON_CREATE does any work; all other events are ignored.
	 */
	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		when (event) {
			Lifecycle.Event.ON_CREATE -> {
				activity.initAppMetrica()
				try {
					AppMetrica.reportEvent("SubsPage")
				} catch (_: Exception) {
				}
				val shared = activity.getSharedPreferences("", Context.MODE_PRIVATE).edit()
				shared.putBoolean("tacoho_IS_ONBOARDING_SHOW", false)
				shared.commit()
				try {
					// The outer try covers a throw while getting the shared instance or starting
					// the offerings request.
					Purchases.sharedInstance.getOfferingsWith(PurchasesErrorNoOp) { offerings -> try {
						// A null anywhere in the chain gives the text "null" through toString().
						// An empty package list makes get(0) throw; the inner catch swallows it
						// and leaves the old price.
						tacohoAtacoho.price = offerings.current?.availablePackages?.get(0)?.product?.price?.formatted.toString()
						priceState.value = tacohoAtacoho.price
					} catch (_: Exception) {
					} }
				} catch (_: Exception) {
				}
				Purchases.sharedInstance.getCustomerInfoWith(PurchasesErrorNoOpAlt, RestorePurchasesCallback(customerState, activity))
				// Becomes true as soon as the request is sent, without waiting for
				// RestorePurchasesCallback.
				customerState.value = true
			}
			else -> {}
		}
	}
}
