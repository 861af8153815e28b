/*
 * Writes an OpenRTB-style bid request with JSONStringer for one bidder at a time. bid stores the
 * floor, stamps the bidder with this builder's request id and calls requestBid with the builder
 * itself. buildBidRequest writes the shared top-level fields, and writeApp, writeImp and writeUser
 * add their sections. None of them closes the object it opens last, so the caller must add the
 * closing endObject and endArray calls in nesting order.
 */
package com.velvovik.internal.bidding

import com.cleversolutions.ads.AdSize
import android.content.Context
import android.os.Build
import com.velvovik.internal.impl.BidRequestBase
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.bidding.BiddingAgent
import org.json.JSONStringer
import java.util.Locale
import java.util.UUID

internal class BidRequestBuilder(
    val context: Context,
    val config: AdSize?
) : BidRequestBase() {

    /**
     * Generated once per builder and used as the request id, the impression id and the bidder's
     * bidRequestId, so these always match.
     */
    private val requestId = UUID.randomUUID().toString()
    private val deviceInfo = SdkServices.targeting
    private var price = 0.0

    /**
     * The top-level object opened here is left open so app, imp and user can be appended before
     * the caller closes it.
     */
    fun buildBidRequest(): JSONStringer = JSONStringer().apply {
        `object`()

        key("id").value(requestId)
        key("at").value(1)

        key("device").`object`()
        // The geo object is always written but stays empty when no country is known; country and
        // type are only written together.
        key("geo").`object`().apply {
            deviceInfo.country?.let {
                key("country").value(it)
                key("type").value(2L)
            }
            endObject()
        }
        key("ua").value(deviceInfo.userAgent)
        key("dnt").value(0L)
        key("lmt").value(deviceInfo.limitAdTracking)
        deviceInfo.ip?.let { key("ip").value(it) }
        deviceInfo.ipv6?.let { key("ipv6").value(it) }
        deviceInfo.advertisingId?.let { key("ifa").value(it) }
        key("devicetype").value(deviceInfo.deviceType)
        key("make").value(Build.MANUFACTURER)
        key("model").value(Build.MODEL)
        key("os").value("Android")
        key("osv").value(Build.VERSION.RELEASE)
        key("language").value(Locale.getDefault().language)
        key("carrier").value(deviceInfo.carrier)
        key("connectiontype").value(SdkServices.networkManager.connectionType())

        // When privacy audience equals 1, the hashed device id here, ifv below and the user id in
        // writeUser are all left out.
        if (SdkServices.privacy.audience != 1) {
            deviceInfo.deviceIdMd5?.let { key("dpidmd5").value(it) }
        }

        context.resources.displayMetrics.apply {
            key("w").value(widthPixels)
                .key("h").value(heightPixels)
                .key("pxratio").value(density)
            key("ppi").value(densityDpi)
        }

        if (SdkServices.privacy.audience != 1) {
            key("ext").`object`().apply {
                deviceInfo.vendorId?.let { key("ifv").value(it) }
                endObject()
            }
        }
        endObject()

        key("regs").`object`().apply {
            val coppa = SdkServices.privacy.coppa("")
            if (coppa != null) key("coppa").value(if (coppa) 1L else 0L)
            val gdpr = SdkServices.privacy.gdprApplies()
            key("gdpr").value(if (gdpr) 1L else 0L)
            val regulation = SdkServices.privacy.regulation
            // For ccpa, us_privacy is written both directly in regs and again inside regs.ext.
            if (regulation == "ccpa") {
                key("us_privacy").value(SdkServices.privacy.usPrivacy(""))
            }
            key("ext").`object`().apply {
                if (regulation == "gdpr") {
                    val consent = SdkServices.privacy.consent("")
                    if (consent != null) key("consent").value(if (consent) 1L else 0L)
                }
                if (regulation == "ccpa") {
                    key("us_privacy").value(SdkServices.privacy.usPrivacy(""))
                }
                SdkServices.privacy.tcfConsentString("")?.let { key("tcf_consent_string").value(it) }
                endObject()
            }
            endObject()
        }

        key("cur").array()
        value("USD")
        endArray()
        key("tmax").value(4000L)

        if (SdkServices.isTestAdMode()) key("test").value(1L)

        // Each block list becomes an array only when it is non-null; an empty list gives an empty
        // array.
        deviceInfo.blockedCategories?.let { categories ->
            key("bcat").array().also { json ->
                categories.forEach { json.value(it) }
            }.endArray()
        }
        deviceInfo.blockedAdvertisers?.let { categories ->
            key("badv").array().also { json ->
                categories.forEach { json.value(it) }
            }.endArray()
        }
        deviceInfo.blockedApps?.let { categories ->
            key("bapp").array().also { json ->
                categories.forEach { json.value(it) }
            }.endArray()
        }
    }

    // Leaves the "app" object open for the caller to complete
    fun writeApp(id: String, publisherId: String, json: JSONStringer) {
        json.key("app").`object`()
        if (id.isNotEmpty()) json.key("id").value(id)
        if (publisherId.isNotEmpty()) json.key("publisher").`object`()
            .key("id").value(publisherId).endObject()
        val app = context.applicationContext
        json.key("bundle").value(app.packageName)
        deviceInfo.storeUrl?.let { json.key("storeurl").value(it) }
        json.key("privacypolicy").value(1L)

        deviceInfo.appName?.let {
            json.key("name").value(it)
        }
        deviceInfo.appVersion?.let {
            json.key("ver").value(it)
        }
    }

    fun writeImp(
        placementId: String,
        displayManager: String?,
        displayManagerVersion: String?,
        json: JSONStringer
    ) {
        // Opens the imp array and its single object and leaves both open for more fields.
        json.key("imp").array().`object`()
        json.key("id").value(requestId)
        json.key("tagid").value(placementId)
        displayManager?.let { json.key("displaymanager").value(it) }
        displayManagerVersion?.let { json.key("displaymanagerver").value(it) }
        // The floor is cut down to whole cents: for example, 1.2389 becomes 123.89, floors to 123
        // and is written as 1.23. Reading it through getPrice also marks the bidder's floor as
        // used.
        json.key("bidfloor").value(Math.floor(getPrice() * 100) / 100.0)
            .key("bidfloorcur").value("USD")
            .key("secure").value(deviceInfo.secureRequest)
    }

    fun writeUser(json: JSONStringer, vararg userIds: Map.Entry<*, *>) {
        json.key("user").`object`()
        if (SdkServices.privacy.audience != 1) {
            json.key("id").also {
                if (SdkServices.userID.isNotEmpty()) {
                    it.value(SdkServices.userID)
                } else {
                    // Without a set user id, the first non-null of advertising id, vendor id and
                    // hashed device id is used.
                    it.value(deviceInfo.advertisingId ?: deviceInfo.vendorId ?: deviceInfo.deviceIdMd5)
                }
            }
        }

        json.key("ext").`object`().apply {
            if (SdkServices.privacy.regulation == "gdpr") {
                SdkServices.privacy.consent("")?.let {
                    // Consent goes here as the string "1" or "0", while regs.ext.consent gets a
                    // number.
                    key("consent").value(if (it) "1" else "0")
                }
            }
            userIds.forEach {
                // Each extra entry becomes an ext field; a key that is not a String fails the
                // cast.
                key(it.key as String).value(it.value)
            }
            endObject()
        }
    }

    fun getPrice(): Double {
        // Reading a positive floor marks the agent held in agentRef as having used it; a zero
        // floor leaves the flag as bid set it.
        if (price > 0.0) {
            (agentRef?.get() as BiddingAgent?)?.bidFloorUsed = true
        }
        return price
    }

    fun bid(bidder: BiddingAgent, price: Double) {
        this.price = price
        // The flag is reset before requestBid, so it only reflects whether this request read a
        // positive floor through getPrice.
        bidder.bidFloorUsed = false
        attach(bidder)
        bidder.bidRequestId = requestId
        bidder.requestBid(this)
    }
}
