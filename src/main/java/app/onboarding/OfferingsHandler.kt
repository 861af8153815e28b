/*
 * Receives fetched offerings and starts purchasing the first package of the current offering,
 * passing success to PurchaseResultHandler; with no current offering nothing happens.
 */
package app.onboarding

import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchasePackageWith
import org.landato.mansionhouse.MainActivity

class OfferingsHandler(val activity: MainActivity): (Offerings)->Unit{
    override fun invoke(p1: Offerings) {
        p1.current?.availablePackages?.get(0)?.let {
            Purchases.sharedInstance.purchasePackageWith(activity,it,
                onSuccess = PurchaseResultHandler(activity))
        }
    }
}
