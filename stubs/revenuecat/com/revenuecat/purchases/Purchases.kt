/*
 * Stand-in for the RevenueCat SDK entry point (com.revenuecat.purchases.Purchases). There is no store
 * here: it answers unpaid. The customer has no active subscription and a purchase does not go
 * through. Offerings come from the billing server, as the SDK's do: GET /revenuecat/offerings of
 * `revenuecat.server.url` (a system property, by default this machine's stand-in server); none when
 * that fails. Only a test's own call to grantSubscription makes the customer report a subscription.
 * Answers arrive on the main thread, after the call returns, as the SDK's do.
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
import org.json.JSONObject
import java.net.URL

class Purchases private constructor() {
    private val activeSubscriptions = linkedSetOf<String>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Only logs, unlike the SDK, which gathers device identifiers.
     */
    fun collectDeviceIdentifiers() {
        Log.i(TAG, "device identifiers collected")
    }

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        Thread {
            val offerings = Offerings(currentOffering())
            mainHandler.post { callback.onReceived(offerings) }
        }.start()
    }

    /** The current offering as the server lists it, null when it can't be had. */
    private fun currentOffering(): Offering? = try {
        val server = System.getProperty("revenuecat.server.url", "http://127.0.0.1:18080")
        val packages = JSONObject(URL("$server/revenuecat/offerings").readText()).getJSONObject("current").getJSONArray("packages")
        Offering((0 until packages.length()).map { packages.getJSONObject(it) }.map {
            Package(it.getString("identifier"), StoreProduct(it.getString("product_id"), Price(it.getString("price"))))
        })
    } catch (e: Exception) {
        Log.w(TAG, "no offerings: $e")
        null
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
        // userCancelled is always false here; the SDK sets it when the user cancels.
        mainHandler.post { callback.onError(PurchasesError(), false) }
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
