/*
 * Buys the first package of the current offering. Once the store responds, it updates this user's
 * stored screen data according to whether the premium subscription is active.
 */
package app.onboarding

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchasePackageWith
import org.landato.mansionhouse.MainActivity

class PurchaseOfferingListener(private val activity: MainActivity) : (Offerings) -> Unit{
    override fun invoke(offerings: Offerings) {
        offerings.current?.availablePackages?.get(0)?.let {
            Purchases.sharedInstance.purchasePackageWith(activity, it) {storeTransaction, customerInfo ->
                println("storeTransaction: $storeTransaction \n customerInfo= $customerInfo")
                // For userId 42 the prefix is app_accounts/42/precise, so the key
                // app_accounts/42/precise/showScreen passes the filter below.
                val s = "app_accounts/"+activity.userId+"/precise"
                val isValid = customerInfo.activeSubscriptions.any{
                    it=="premium_subscription"
                }
                if (isValid) {
                    println("Valid")
                    // In each matching entry, show.ON_SCREEN is replaced with show.ANCHOR_SCREEN
                    // in the JSON, and the result is written back under the same key.
                    activity.jsonMemory.forEach { (key, jsonStr) ->
                        if(key.startsWith(s) && key.endsWith("/showScreen")){
                            activity.updateCustomData(
                                MemoryData.custom(jsonStr.replace(show.ON_SCREEN, show.ANCHOR_SCREEN)),
                                key
                            )
                        }
                    }
                    return@purchasePackageWith
                }
                // This is reached only without the premium subscription. It removes only the exact
                // showScreen key for this user.
                println("Invalid")
                activity.removeCustomData(
                    "$s/showScreen"
                )
            }
        }
    }
}
