/*
 * Stand-in for RevenueCat's lambda forms of its callbacks (com.revenuecat.purchases, ListenerConversions).
 */
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreTransaction

private val ON_ERROR_STUB: (PurchasesError) -> Unit = {}
private val ON_PURCHASE_ERROR_STUB: (PurchasesError, Boolean) -> Unit = { _, _ -> }

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit = ON_ERROR_STUB, onSuccess: (Offerings) -> Unit) {
    getOfferings(object : ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) = onSuccess(offerings)
        override fun onError(error: PurchasesError) = onError(error)
    })
}

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit = ON_ERROR_STUB, onSuccess: (CustomerInfo) -> Unit) {
    getCustomerInfo(object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) = onSuccess(customerInfo)
        override fun onError(error: PurchasesError) = onError(error)
    })
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (PurchasesError, Boolean) -> Unit = ON_PURCHASE_ERROR_STUB,
    onSuccess: (StoreTransaction, CustomerInfo) -> Unit,
) {
    purchase(activity, packageToPurchase, object : PurchaseCallback {
        override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) = onSuccess(storeTransaction, customerInfo)
        override fun onError(error: PurchasesError, userCancelled: Boolean) = onError(error, userCancelled)
    })
}
