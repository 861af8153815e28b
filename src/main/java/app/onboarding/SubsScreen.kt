package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.ui.onboarding.OnboardingScreen
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohoAtacoho

/**
 * The subscription page: the paywall, with the price and customer state its observer loads. Close
 * goes on to the config load; Continue buys the first package of the current offering, and an
 * active subscription then goes on to the load as well (ActionLambda kind 0).
 */
@Composable
fun SubsScreen(activity: MainActivity) {
    // Starts from the price already loaded. The page observer updates this state when it loads the
    // price.
    val price = remember { mutableStateOf(tacohoAtacoho.price) }
    // Only the observer receives this state and sets it from the customer state.
    val customer = remember { mutableStateOf(false) }
    OnboardingScreen(activity, price.value, {
        activity.navController.navigate("tacohoLoadPtacoho", LoadSubscriptionsRoute)
    }, {
        // With no current offering or no packages, nothing is bought and the page stays as it is.
        Purchases.sharedInstance.getOfferingsWith { offerings ->
            offerings.current?.availablePackages?.get(0)?.let {
                // The purchase result goes to ActionLambda kind 0, which moves on to the config
                // load when the subscription is active.
                Purchases.sharedInstance.purchasePackageWith(activity, it) { transaction, customerInfo ->
                    ActionLambda(activity, 0)(transaction, customerInfo)
                }
            }
        }
    })
    val lifecycleOwner = LocalLifecycleOwner.current
    // The value LifecycleObserverRemover2 returns is this effect's dispose step, run when the
    // owner changes or the page leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer = SubscriptionPageObserver(activity, price, customer)
        lifecycleOwner.lifecycle.addObserver(observer)
        LifecycleObserverRemover2(lifecycleOwner, observer)
    }
}
