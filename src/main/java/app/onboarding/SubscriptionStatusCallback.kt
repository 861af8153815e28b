/*
 * Handles a RevenueCat customer-info reply. If any subscription is active, it sets
 * tacohoAtacoho.isSubs and navigates to the load page route with LoadSubscriptionsRoute. Errors
 * and replies without subscriptions change nothing.
 */
package app.onboarding

import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohoAtacoho

private class SubscriptionStatusCallback(private val activity: MainActivity) : ReceiveCustomerInfoCallback {
	override fun onError(error: PurchasesError) {}

	override fun onReceived(customerInfo: CustomerInfo) {
		// activeSubscriptions holds product identifiers, so a non-empty set means at least one
		// subscription is active.
		if (customerInfo.activeSubscriptions.isNotEmpty()) {
			Log.d("dev", "tacohoAtacoho.isSubs = true")
			(tacohoAtacoho).isSubs = true
			activity.navController.navigate("tacohoLoadPtacoho", LoadSubscriptionsRoute)
		}
	}
}

/** The restore answer of the subscription page (RestorePurchasesCallback). */
internal fun RestoreResultCallback(activity: MainActivity): ReceiveCustomerInfoCallback = SubscriptionStatusCallback(activity)
