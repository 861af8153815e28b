/*
 * Error callback for RevenueCat requests that ignores the error.
 */
package app.onboarding

import com.revenuecat.purchases.PurchasesError

internal val PurchasesErrorNoOp: (PurchasesError) -> Unit = {
}
