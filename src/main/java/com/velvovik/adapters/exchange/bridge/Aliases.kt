package com.velvovik.adapters.exchange.bridge

import android.content.Context
import app.tasks.AdLogger
import com.cleversolutions.ads.AdSize
import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.internal.services.SdkServices
import com.velvovik.internal.services.TargetingInfo

/** Other names the exchange's bridge uses for members of the mediation and its helpers. */
internal val BidRequestBuilder.price: Double
    get() = getPrice()

/**
 * Ignores the builder: the targeting always comes from the shared SdkServices.
 */
internal val BidRequestBuilder.deviceInfo: TargetingInfo
    get() = SdkServices.targeting

/** The exchange account: the app id its network's settings give. */
internal val TargetingInfo.appId: String?
    get() = SdkServices.registry[ExchangeAdapter.NETWORK]?.appID?.ifEmpty { null }

/** 1 when the advertising id is known and its use for ads is not limited. */
internal val TargetingInfo.initStatus: Int
    get() = if (advertisingId != null && limitAdTracking == 0) 1 else 0

/** The standard size an adaptive or inline size falls back to, when it differs. */
internal fun AdSize.getFallbackSize(): AdSize? = toStandard().takeIf { it != this }

/**
 * Null while no app context is known.
 */
internal fun AdLogger.Companion.appContext(): Context? = getAppContext()

/**
 * Converts the Int to Float so the call resolves to the Float overload instead of recursing into
 * this one.
 */
internal fun AdLogger.Companion.dpToPx(dp: Int, context: Context?): Int = dpToPx(dp.toFloat(), context)
