/*
 * On purchase success, hides the banner and sets `tacohoAtacoho.loaded` only if the customer has
 * an active subscription; that flag gates the skins and wallpapers actions.
 */
package app.onboarding

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import org.landato.mansionhouse.MainActivity
import org.landato.mansionhouse.tacohoAtacoho

class PurchaseResultHandler(val activity: MainActivity): (StoreTransaction, CustomerInfo)->Unit{
    override fun invoke(p1: StoreTransaction, p2: CustomerInfo) {
        if(p2.activeSubscriptions.isNotEmpty()){
            activity.hideBanner()
            tacohoAtacoho.loaded=true
        }
    }
}
