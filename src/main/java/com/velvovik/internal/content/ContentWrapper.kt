/*
 * Holds the show bookkeeping shared by ad content: the state bits, the impression record and the
 * analytics events. onShown is the entry point. On its first call it logs the creative, then
 * either records the impression through recordImpression or only schedules a listener callback
 * through CallbackTask. recordImpression updates the shared depth and revenue counters, saves them
 * to the app's shared preferences, and hands the impression to the analytics handlers selected by
 * SdkServices.analytics.flags.
 */
package com.velvovik.internal.content

import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdType
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.velvovik.internal.mediation.MediationAgent
import com.velvovik.internal.mediation.NetworkInfo
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.ServiceHelper
import com.velvovik.mediation.MediationAdBase
import com.velvovik.mediation.MediationBannerAd
import kotlin.math.roundToLong
import com.velvovik.internal.services.adapterName
import com.velvovik.internal.mediation.id

internal abstract class ContentWrapper(
    val controller: MediationAgent,
    var listener: AdCallback?
) {
    // Bit 1: shown, bit 2: impression recorded, bit 4: finished
    var state = 0

    open fun onAdStart(agent: MediationAdBase) {}

    @Suppress("Deprecation")
    open fun onShowFailed(agent: MediationAdBase, error: Throwable) {
        // The value 3 marks the content as both shown and recorded, and clears the finished bit. A
        // later onShown therefore returns at once and records nothing.
        state = 3
    }

    fun recordImpression(agent: MediationAdBase, info: AdInfo2) {
        state = state or 2
        val priceFormatted = SdkServices.priceFormat.format(info.price)
        agent.log("Impression: $priceFormatted")
        val adType = controller.adType.name

        // These counters live in SdkServices and are shared by all content. They are rewritten in
        // full each time, and apply saves them without blocking.
        SdkServices.impressionDepth += 1
        if (info.price > 0.0) {
            // Revenue is kept in millionths. For example, a price of 0.0025 is 2500 before
            // roundToLong.
            SdkServices.impressionRevenue += (info.price * 1000000.0).roundToLong()
        }
        val context: Context? = SdkServices.contextService.application
        if (context != null) {
            try {
                val editor = context.getSharedPreferences(
                    "com.cleversolutions.ads.file",
                    Context.MODE_PRIVATE
                ).edit()
                editor.putInt("prefs_impression_depth", SdkServices.impressionDepth)
                editor.putLong("prefs_impression_revenue", SdkServices.impressionRevenue)
                editor.apply()
            } catch (e: Throwable) {
                ServiceHelper.logException(e, "Edit CAS Prefs failed: ", e)
            }
        }

        with(SdkServices.analytics) {
            val networkName = info.network
            // An impression with priceAccuracy 2, no network name, or network LastPage reaches no
            // analytics handler, but the counters above were already updated.
            if (info.priceAccuracy != 2 &&
                networkName.isNotEmpty() && networkName != "LastPage"
            ) {
                val displayName = networkName.adapterName

                // Runs when bit 0x2000 or 0x1000 is set. A missing class or any other error drops
                // the reporter, so later impressions skip it. A missing activity only logs a
                // warning and keeps the reporter.
                if (flags and (0x2000 or 0x1000) != 0) {
                    adjustReporter?.let {
                        try {
                            it.onImpression(
                                displayName,
                                adType,
                                info.identifier,
                                info.creativeIdentifier,
                                info.priceAccuracy,
                                info.price
                            )
                        } catch (e: ActivityNotFoundException) {
                            Log.w(TAG, "Analytics handler have no context")
                        } catch (e: ClassNotFoundException) {
                            if (SdkServices.debugMode) Log.d(TAG, "Analytics Class Not Found. $e")
                            adjustReporter = null
                        } catch (e: Throwable) {
                            ServiceHelper.logException(e, "Analytics: ", e)
                            adjustReporter = null
                        }
                    }
                }

                if (flags and (0x80 or 0x100) != 0) {
                    // In Kotlin, and binds tighter than != and && binds tighter than ||. Example:
                    // flags 0x880 with a banner gives true, so the price only adds to the bundle
                    // revenue total. Flags 0x80 with an interstitial gives false, so
                    // trackImpression receives the impression.
                    val bundleRevenueOnly = flags and 0x400 != 0 ||
                            flags and 0x800 != 0 && info.adType == AdType.Banner
                    if (bundleRevenueOnly) {
                        if (info.price > 0.0) {
                            SdkServices.impressionRevenueBundle += (1000000.0 * info.price).roundToLong()
                            val bundleContext: Context? = SdkServices.contextService.application
                            if (bundleContext != null) {
                                try {
                                    val editor = bundleContext.getSharedPreferences(
                                        "com.cleversolutions.ads.file",
                                        Context.MODE_PRIVATE
                                    ).edit()
                                    editor.putLong(
                                        "impression_revenue_bundle",
                                        SdkServices.impressionRevenueBundle
                                    )
                                    editor.apply()
                                } catch (e: Throwable) {
                                    ServiceHelper.logException(e, "Edit CAS Prefs failed: ", e)
                                }
                            }
                        }
                    } else {
                        trackImpression(displayName, adType, info.identifier, info.price)
                    }
                }
            }
        }
        // Logs a line such as "Banner Ad Impression name | Value: price | UnitId: id". The value
        // and creative id appear only when present.
        var message = StringBuilder()
            .append(adType)
            .append(" Ad Impression ")
            .append(info.network.adapterName)

        if (info.price > 0.0) {
            message.append(" | Value: ")
                .append(SdkServices.priceFormat.format(info.price))
        }
        info.creativeIdentifier?.let {
            message.append(" | CreativeId: ")
                .append(it)
        }
        message.append(" | UnitId: ")
            .append(info.identifier)
        Log.i(TAG, message.toString())
    }

    fun sendAnalytics(action: String, agent: MediationAdBase) {
        // Nothing is sent in integration mode, for an agent with no network name, or when the
        // controller has no manager.
        if (SdkServices.isIntegrationMode() || agent.network.isEmpty()) return
        val waterfallId = (controller.manager ?: return)
            .remoteSettings.waterfall
        with(SdkServices.analytics) {
            // Each agent kind needs its own bit in flags: 4 for LastPage, 2 for banners, 1 for
            // everything else. If that bit is missing, the event is skipped.
            val eventMask = if (agent.network == "LastPage") 4
            else if (agent is MediationBannerAd) 2
            else 1

            if (flags and eventMask != eventMask) return
            val bundle = Bundle()
            bundle.putString("ad", agent.adType.name)
            bundle.putString("action", action)
            bundle.putString("adapter", (agent.networkInfo as NetworkInfo).id)

            if (action == "TryShow") {
                runCatching {
                    // Price is the cpm times 1000, rounded; for example, cpm 1.25 gives 1250. It
                    // is 0 when priceAccuracy is 2. A failure is logged and the event is still
                    // sent without a price.
                    bundle.putLong(
                        "price",
                        if (agent.priceAccuracy == 2) 0L else
                            (agent.cpm * 1000.0).roundToLong()
                    )
                }.onFailure {
                    ServiceHelper.logException(it, "Analytics cpm failed: ", it)
                }
            }
            if (!waterfallId.isNullOrEmpty())
                bundle.putString("waterfall", waterfallId)
            sendEvent(bundle, "PSV_AdEvent")
        }
    }

    open fun setFinished() {
        if (state and 4 == 4) return

        state = state or 4
    }

    fun onShown(agent: MediationAdBase) {
        // Bit 1 makes onShown act only once, and onShowFailed also sets it.
        if (state and 0b1 != 0) return
        state = state or 1

        val info = AdInfo2(agent)
        val creativeId = info.creativeIdentifier
        if (creativeId != null) {
            agent.log("Shown creative: $creativeId")
        } else {
            agent.log("Shown")
        }

        val callback = CallbackTask(listener)
        // An agent waiting for payments, or one whose impression is already recorded, gets
        // callback 5 with no new record. Otherwise the impression is recorded first and callback 7
        // follows, so each content counts its impression at most once.
        if (agent.waitForPayments || state and 2 == 2) {
            callback.schedule(5, info)
        } else {
            recordImpression(agent, info)
            callback.schedule(7, info)
        }
    }

    companion object {
        private const val TAG = "CAS.AI"
    }
}
