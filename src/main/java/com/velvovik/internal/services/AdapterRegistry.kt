package com.velvovik.internal.services

import com.velvovik.adapters.admob.AdMobNetworkAdapter
import com.velvovik.adapters.applovin.AppLovinAdapter
import com.velvovik.adapters.ironsource.IronSourceAdapter
import com.velvovik.adapters.kidoz.KidozAdapter
import com.velvovik.adapters.unity.UnityAdapter
import com.velvovik.adapters.bigo.BigoAdapter
import com.velvovik.adapters.inmobi.InMobiAdapter
import com.velvovik.adapters.mintegral.MintegralAdapter
import com.velvovik.adapters.pangle.PangleAdapter
import com.velvovik.adapters.yandex.YandexAdapter
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.NetworkAdapter

/** The network adapters by network name, and the networks whose initialization is locked. */
internal class AdapterRegistry {
    /**
     * Declared before the init blocks, which run in textual order and fill it. Insertion order is
     * kept, so getAll lists the networks in that order, and a later put under the same name
     * replaces the adapter.
     */
    val mappings: MutableMap<String, NetworkAdapter?> = LinkedHashMap()

    init {
        // The bidding networks: Yandex, InMobi, Mintegral, Bigo, Pangle.
        listOf(YandexAdapter(), InMobiAdapter(), MintegralAdapter(), BigoAdapter(), PangleAdapter())
            .forEach { mappings[it.net] = it }
    }

    @Volatile
    var lockedNetworks: ArrayList<String>? = null

    init {
        // AppLovin, Unity, IronSource, AdMob and Kidoz.
        listOf(AppLovinAdapter("AppLovin"), UnityAdapter(), IronSourceAdapter(), AdMobNetworkAdapter(), KidozAdapter())
            .forEach { mappings[it.net] = it }
    }

    /**
     * A name in DisabledAdapters hides its adapter here, though the adapter stays in mappings.
     */
    operator fun get(net: String): NetworkAdapter? =
        if (DisabledAdapters.adapters.containsKey(net)) null else mappings[net]

    // Vungle, SuperAwesome and the exchange.
    init {
        mappings["Vungle"] = com.velvovik.adapters.vungle.VungleAdapter()
        mappings["SuperAwesome"] = com.velvovik.adapters.awesome.AwesomeAdapter()
        mappings[com.velvovik.adapters.exchange.bridge.ExchangeAdapter.NETWORK] = com.velvovik.adapters.exchange.bridge.ExchangeAdapter()
    }

    /** A network that bids for its own units takes no waterfall units through other adapters. */
    fun disableOtherAdapters(info: NetworkInfo) {
        // A comma-separated list of network names, e.g. "Vungle,AdMob"; an empty or absent value
        // disables nothing. Pieces are not trimmed, so "A, B" disables "A" and " B".
        val mediation = info.getSettings().optString("disable")
        if (mediation.isNotEmpty()) mediation.split(',').forEach { DisabledAdapters.adapters[it] = null }
    }
}

/** Adapters turned off for this process, by network name. */
internal object DisabledAdapters {
    /**
     * Only the keys are read; the shown code only ever stores null as the value.
     */
    val adapters: MutableMap<String, Any?> = HashMap()

    /** Gives the adapter the network's remote settings and app id. */
    fun configure(network: NetworkInfo, config: com.velvovik.internal.AdRequestData, adapter: NetworkAdapter) {
        val settings = network.getSettings()
        // An empty or absent appId leaves the adapter's current appID as it was.
        settings.optString("appId").takeIf { it.isNotEmpty() }?.let { adapter.appID = it }
        // A failure here is logged and not rethrown; the appId above is already set by then.
        try {
            adapter.prepareSettings(network)
        } catch (e: Throwable) {
            ServiceHelper.logError(e, "Prepare settings [${network.net}]: ", e)
        }
    }
}

internal object AdapterNames {
    /**
     * Includes disabled networks, since it reads mappings and not get.
     */
    fun getAll(): List<String> = SdkServices.registry.mappings.keys.toList()
}

/** The response of a notice request. */
class HttpResponse(val code: Int, private val text: String?, val error: String?) {
    fun body(): String? = text
}
