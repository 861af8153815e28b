/*
 * A second RevenueCat error callback that also discards errors.
 */
package app.onboarding

import com.revenuecat.purchases.PurchasesError

internal val PurchasesErrorNoOpAlt: (PurchasesError) -> Unit = {
}
