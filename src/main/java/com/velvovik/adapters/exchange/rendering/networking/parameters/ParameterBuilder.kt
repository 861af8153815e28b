package com.velvovik.adapters.exchange.rendering.networking.parameters

import android.content.res.Resources
import app.tasks.AdLogger
import com.velvovik.adapters.exchange.ExchangeSettings
import com.velvovik.adapters.exchange.api.data.AdFormat
import com.velvovik.adapters.exchange.api.rendering.pluginrenderer.PluginRendererRegistry
import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration
import com.velvovik.adapters.exchange.rendering.models.openrtb.BidRequest
import com.velvovik.adapters.exchange.rendering.sdk.DeviceManagers
import com.velvovik.internal.bidding.BidRequestBuilder
import holders.ValueHolder
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONStringer
import java.util.UUID

/**
 * Fills one part of an exchange bid request. The parts the mediation writes for every bidder
 * (device, regulations, app, user) come from its own request writer, [BidRequestBuilder].
 */
internal abstract class ParameterBuilder {
    fun build(holder: ValueHolder?) {
        // A null holder or null value is skipped. A value of any other type makes the cast throw.
        val request = holder?.value as BidRequest? ?: return
        build(request)
    }

    protected abstract fun build(request: BidRequest)

    /** The mediation's request as it writes it for any bidder, with its open objects closed. */
    protected fun mediationRequest(write: BidRequestBuilder.(JSONStringer) -> Unit = {}): JSONObject {
        // Without an app context the part is read from an empty object, so its keys are simply
        // absent.
        val context = AdLogger.getAppContext() ?: return JSONObject()
        val builder = BidRequestBuilder(context, null)
        // The request object is left open here so that write can add to it. endObject closes it
        // before parsing.
        val json = builder.buildBidRequest()
        builder.write(json)
        return JSONObject(json.endObject().toString())
    }
}

/** The impression: the unit's id and floor, its banner sizes, or a full-screen banner or video. */
internal class AdRequestParameterBuilder(
    private val config: AdUnitConfiguration,
    private val resources: Resources?,
    private val browserAvailable: Boolean
) : ParameterBuilder() {
    override fun build(request: BidRequest) {
        // The impression id is fixed at "1", since the request carries a single impression.
        val imp = JSONObject()
            .put("id", "1")
            .put("tagid", config.configId)
            .put("bidfloor", config.price.toDouble())
            .put("bidfloorcur", "USD")
            .put("secure", 1)
            .put("clickbrowser", if (browserAvailable) 0 else 1)
        // Screen size in dp, e.g. 1080 px at density 2.625 gives 411. Without resources it falls
        // back to 320 by 480.
        val metrics = resources?.displayMetrics
        val screen = JSONObject()
            .put("w", metrics?.let { (it.widthPixels / it.density).toInt() } ?: 320)
            .put("h", metrics?.let { (it.heightPixels / it.density).toInt() } ?: 480)
        if (config.adFormats.contains(AdFormat.BANNER)) {
            val formats = JSONArray()
            // Without banner parameters the format list is sent empty.
            config.bannerParameters?.adSizes?.forEach { formats.put(JSONObject().put("w", it.width).put("h", it.height)) }
            imp.put("banner", JSONObject().put("format", formats))
        }
        if (config.adFormats.contains(AdFormat.INTERSTITIAL)) {
            // Overwrites any banner set above, so an interstitial unit always asks for the one
            // full-screen size.
            imp.put("instl", 1).put("banner", JSONObject().put("format", JSONArray().put(screen)))
        }
        if (config.adFormats.contains(AdFormat.VAST)) {
            // A copy of the screen object, so the video keys do not leak into the banner format
            // that shares it. Protocols 2, 3, 5 and 6 are the OpenRTB codes for VAST 2.0 and 3.0
            // and their wrappers.
            imp.put("instl", 1).put("video", JSONObject(screen.toString())
                .put("mimes", JSONArray().put("video/mp4"))
                .put("protocols", JSONArray().put(2).put(3).put(5).put(6))
                .put("skipafter", config.skipDelay))
        }
        if (config.isRewarded) imp.put("ext", JSONObject().put("reward", 1))
        // A fresh id on every build, so each copy of the template is a distinct request.
        request.put("id", UUID.randomUUID().toString())
        request.put("imp", JSONArray().put(imp))
    }
}

/** The device, currencies, time limit and blocked lists; the advertising id only while it may be used. */
internal class DeviceInfoParameterBuilder : ParameterBuilder() {
    override fun build(request: BidRequest) {
        // Copies only the listed top-level keys. Any the mediation omits stay absent.
        val base = mediationRequest()
        for (key in listOf("at", "device", "cur", "tmax", "test", "bcat", "badv", "bapp")) {
            base.opt(key)?.let { request.put(key, it) }
        }
        val device = base.optJSONObject("device") ?: return
        // The mediation's own ifa is always dropped. One is written back only when a cached key
        // exists, and lmt is 0 only once initialized.
        device.remove("ifa")
        AdLogger.cachedKey?.let { device.put("ifa", it) }
        device.put("lmt", if (AdLogger.initialized) 0 else 1)
        // Put again because the device copied in the loop was serialized before these edits.
        request.put("device", device)
    }
}

/** The app, under the exchange account. */
internal class AppInfoParameterBuilder : ParameterBuilder() {
    var adConfig: AdUnitConfiguration? = null

    override fun build(request: BidRequest) {
        // Written under the exchange account key; an unset key becomes the empty string. The inner
        // endObject closes what the write opened, leaving the request to mediationRequest.
        val app = mediationRequest { writeApp(ExchangeSettings.applicationKey.orEmpty(), "", it); it.endObject() }
        app.optJSONObject("app")?.let { request.put("app", it) }
    }
}

/** The regulations and the user with the consent given. */
internal class UserConsentParameterBuilder : ParameterBuilder() {
    var adConfig: AdUnitConfiguration? = null

    override fun build(request: BidRequest) {
        // Only regs and user are taken; the rest of the mediation request is discarded.
        val base = mediationRequest { writeUser(it); it.endObject() }
        base.optJSONObject("regs")?.let { request.put("regs", it) }
        base.optJSONObject("user")?.let { request.put("user", it) }
    }
}

/** The connection type the exchange sees (OpenRTB: 2 wifi, 3 cellular). */
internal class NetworkParameterBuilder : ParameterBuilder() {
    override fun build(request: BidRequest) {
        // Without a connection manager the request carries no connection type.
        val connection = DeviceManagers.Holder.instance.connectionManager ?: return
        // Reads the device written so far. This must run after DeviceInfoParameterBuilder, whose
        // put would otherwise replace the connection type.
        val device = request.toJson().optJSONObject("device") ?: JSONObject()
        val type = connection.getConnectionType()
        // Offline leaves the device untouched, so no connection type is sent.
        if (type != DeviceManagers.ConnectionManager.OFFLINE) request.put("device", device.put("connectiontype", type))
    }
}

/** The renderers this app can show banners with, so the bidder can name one. */
internal class ExtParameterBuilder : ParameterBuilder() {
    override fun build(request: BidRequest) {
        val renderers = JSONArray()
        PluginRendererRegistry.instance.renderers.keys.forEach {
            // Every renderer is announced with the same version, the exchange's own.
            renderers.put(JSONObject().put("name", it).put("version", "2.2.3"))
        }
        // Replaces any ext set earlier in the request.
        request.put("ext", JSONObject().put("sdk", JSONObject().put("renderers", renderers)))
    }
}
