/*
 * Callback that receives RevenueCat customer info. With no active subscriptions, it asks Purchases
 * to restore earlier purchases and passes the result to RestoreResultCallback. Otherwise it marks
 * tacohoAtacoho as loaded and calls the nav controller with the subscriptions route. Both branches
 * then set subscribedState to true.
 */
package app.onboarding

import android.util.Log
import androidx.compose.runtime.MutableState
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohoAtacoho

class RestorePurchasesCallback(
   val subscribedState: MutableState<Boolean>,
   val activity: MainActivity,
) : (CustomerInfo) -> Unit {
   override fun invoke(customerInfo: CustomerInfo) {
      if (customerInfo.activeSubscriptions.isEmpty()) {
         // No active subscription: try to restore earlier purchases
         Purchases.sharedInstance.restorePurchases(
            RestoreResultCallback(activity)
         )
      } else {

         Log.d("dev", "tacohoAtacoho.isSubs = true")
         tacohoAtacoho.loaded = true
         activity.getNavController().l(
            "tacohoLoadPtacoho",
            LoadSubscriptionsRoute
         )
      }

      // This runs on both branches, so the state becomes true even when a restore has only been
      // started and its result has not yet arrived.
      subscribedState.value = true
   }
}
