package com.velvovik.adapters.exchange.bridge

import app.tasks.AdLogger
import com.cleversolutions.ads.AdSize
import com.velvovik.adapters.exchange.rendering.sdk.DeviceManagers
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.bidding.BiddingAgent
import java.lang.ref.WeakReference

/**
 * The mediation's own OpenRTB exchange: it bids for banner, interstitial and rewarded units whose
 * ids the network's settings give under the mediation's per-format keys (`banner_rtb`,
 * `inter_rtb`, `reward_rtb`). Initializing it gives the exchange the app's context.
 */
internal class ExchangeAdapter : NetworkAdapter(NETWORK) {
    /**
     * Both versions are fixed to the exchange's own, the same version sent for each renderer in
     * bid requests.
     */
    override val versionAndVerify: String
        get() = "2.2.3"

    override val requiredVersion: String
        get() = "2.2.3"

    override fun initMain() {
        val application = getContextService().application
        // Set before DeviceManagers starts, so request builders can reach the context through
        // AdLogger.
        AdLogger.appContextRef = WeakReference(application.applicationContext)
        DeviceManagers.init(application)
        // Reported synchronously, as there is no network SDK start to wait for.
        onInitialized()
    }

    override fun initBidding(format: Int, info: MediationInfo, size: AdSize?): BiddingAgent? {
        // Only formats 1, 2 and 4 get a bidding unit. Every other format returns null.
        if (format != 1 && format != 2 && format != 4) return null
        // An unset id reads as the empty string and gives no unit.
        val id = (info as NetworkInfo).getSettings().optString(getRemoteField(format, size, true, true))
        return if (id.isEmpty()) null else ExchangeBiddingLoader(id, format, info)
    }

    companion object {
        const val NETWORK = "DSPExchange"
    }
}
