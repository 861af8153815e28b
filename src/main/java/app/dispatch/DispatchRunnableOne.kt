/*
 * Packs a target, a payload, an extra argument and an integer selector into one Runnable, so a
 * single class can be posted to a handler or executor and later call one of many unrelated
 * methods. run switches on selector, casts the three stored Any? values to the types that branch
 * expects, and forwards them. A wrong combination is not caught at construction and fails with
 * ClassCastException only when run executes. Any selector outside 0 to 10 falls to the last
 * branch, and only branch 4 holds its own logic, turning a bid response into a stored bid or a
 * failure report.
 */
package app.dispatch

import android.graphics.RectF
import android.util.Pair
import android.widget.ImageView

import com.android.billingclient.api.BillingClient
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.impl.fc
import com.applovin.impl.fe
import com.applovin.impl.mediation.g_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.velvovik.adapters.mintegral.MintegralBidding
import com.velvovik.mediation.bidding.BidPrice
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.D5_2
import com.inmobi.media.E0_2
import com.inmobi.media.rc
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.interfaces.Callback
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.yandex.mobile.ads.impl.lc0
import com.yandex.mobile.ads.impl.mc0
import com.yandex.mobile.ads.impl.pt0
import com.yandex.mobile.ads.impl.ra2
import com.yandex.mobile.ads.impl.vq
import com.yandex.mobile.ads.impl.vu1
import com.yandex.mobile.ads.impl.wa2

import errors.ErrorCodes
import mediasource.LoadData
import mediasource.PlaybackSource

import java.util.concurrent.atomic.AtomicBoolean

/** Runs the action chosen by [selector] with the three stored arguments. */
class DispatchRunnableOne(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val selector: Int
) : Runnable {

    override fun run() {
        @Suppress("UNCHECKED_CAST")
        when (selector) {
            // Unpacks the pair as window index and period id and forwards them with the load data
            // to the outer registry's event listener; the cast to Pair<Int, ...> is unchecked, so
            // a wrong element type shows up only when first is read.
            0 -> { val bridge = target as MediaSourceRegistry.EventForwarder; val args = payload as Pair<Int, PlaybackSource.PeriodId>; bridge.outer.eventListener.onMediaLoadData((args.first), args.second, extra as LoadData) }
            1 -> { fc.p(target as AppLovinAdViewEventListener, payload as AppLovinAd, extra as AppLovinAdView) }
            2 -> { g_2.c(target as g_2, payload as fe, extra as Runnable) }
            // Argument order differs from the other branches: extra is passed second and payload
            // third, so the ad must be stored in extra and the listener in payload.
            3 -> { AppLovinAdServiceImpl.g(target as AppLovinAdServiceImpl, extra as AppLovinAd, payload as AppLovinAdLoadListener) }
            4 -> {
                val bidding = target as MintegralBidding
                // A null response means the bid request failed, and extra then carries an error
                // message instead of being unused.
                val data = payload as BidResponsed?
                if (data == null) {
                    // The message is mapped to a message and code pair; every failure path in this
                    // branch passes -1 as the third argument.
                    val failure = ErrorCodes.fromMessage(extra as String)
                    bidding.onRequestFailed(failure.message, failure.code, -1)
                } else {
                    val price = data.price.toDoubleOrNull()
                    if (price == null) {
                        // An unusable price is answered with a loss notice to the bidder before
                        // failure code 3 is reported.
                        data.sendLossNotice(bidding.getContext(), BidLossCode.bidPriceNotHighest())
                        bidding.onRequestFailed("Price is empty or not Double: ${data.price}", 3, -1)
                    } else {
                        val token = data.bidToken
                        // A parsed price without a bid token is also treated as a loss and
                        // reported with code 3.
                        if (token == null) {
                            data.sendLossNotice(bidding.getContext(), BidLossCode.bidPriceNotHighest())
                            bidding.onRequestFailed("AdMarkup is empty with price: $price", 3, -1)
                        } else {
                            // The token, a BidPrice built from id, currency, parsed price, token
                            // and 3, and the raw response are all stored before onRequestSuccess
                            // runs.
                            bidding.bridgeIds.setBidToken(token)
                            bidding.bid = BidPrice(data.bidId, data.cur, price, token, 3)
                            bidding.bidResponse = data
                            bidding.onRequestSuccess()
                        }
                    }
                }
            }
            5 -> { D5_2.e(target as D5_2, payload as String, extra as String) }
            6 -> { rc.a(target as E0_2, payload as rc, extra as InMobiAdRequestStatus) }
            7 -> { `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(target as BillingClient, payload as AtomicBoolean, extra as Callback<Boolean>) }
            8 -> { LoadOperationState.b(target as LoadOperationState, payload as UnityAds.UnityAdsLoadError, extra as String) }
            9 -> { lc0.b(target as lc0, payload as vq, extra as mc0) }
            10 -> { pt0.b(target as pt0, payload as wa2, extra as ra2) }
            else -> { vu1.b(target as vu1, payload as RectF, extra as ImageView) }
        }
    }
}
