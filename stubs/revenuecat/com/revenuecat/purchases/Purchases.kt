/*
 * Stand-in for the RevenueCat SDK entry point (com.revenuecat.purchases.Purchases). There is no store
 * here: it answers unpaid. The customer has no active subscription and a purchase does not go
 * through. Offerings are the packages added with addPackage (none unless a test adds them); only a
 * test's own call to grantSubscription makes the customer report a subscription. Answers arrive on
 * the main thread, after the call returns, as the SDK's do.
 */
package com.revenuecat.purchases

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct

class Purchases private constructor() {
    private val packages = mutableListOf<Package>()
    private val activeSubscriptions = linkedSetOf<String>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun collectDeviceIdentifiers() {
        Log.i(TAG, "device identifiers collected")
    }

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        val offerings = Offerings(if (packages.isEmpty()) null else Offering(packages.toList()))
        mainHandler.post { callback.onReceived(offerings) }
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        val info = customerInfo()
        mainHandler.post { callback.onReceived(info) }
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        val info = customerInfo()
        mainHandler.post { callback.onReceived(info) }
    }

    fun purchase(activity: Activity, packageToPurchase: Package, callback: PurchaseCallback) {
        Log.i(TAG, "purchase of ${packageToPurchase.product.id} refused: no billing here")
        mainHandler.post { callback.onError(PurchasesError(), false) }
    }

    /** Stand-in only: offers a package in the current offering. */
    fun addPackage(identifier: String, productId: String, formattedPrice: String) {
        packages.add(Package(identifier, StoreProduct(productId, Price(formattedPrice))))
    }

    /** Stand-in only, for tests: the customer now holds an active subscription to productId. */
    fun grantSubscription(productId: String) {
        activeSubscriptions.add(productId)
    }

    private fun customerInfo() = CustomerInfo(activeSubscriptions.toSet())

    companion object {
        private const val TAG = "Purchases"
        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            require(configuration.apiKey.isNotBlank()) { "API key must be set" }
            return Purchases().also { instance = it }
        }
    }
}
