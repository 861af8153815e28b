/*
 * Bundles up to three untyped arguments with an integer kind, then performs one step in run(). The
 * steps are: completing a completer from a block, scheduling a transport event, filling a native
 * ad renderer, handling an InMobi bid result, or forwarding to a single call. The secondary
 * constructor builds kind 1 and also stores the callback that branch reports to. The primary
 * constructor leaves that callback null, so kind 1 built that way reports nowhere. Arguments are
 * cast only when run() executes.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.applovin.impl.fc
import com.applovin.impl.h4_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.D5_2
import com.inmobi.media.w5_2
import com.inmobi.media.ya
import com.ironsource.a5_2
import com.ironsource.cl
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.ql
import com.ironsource.u5_2
import com.unity3d.ads.UnityAds
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.velvovik.adapters.inmobi.*
import com.velvovik.adapters.yandex.*
import com.velvovik.mediation.view
import com.yandex.mobile.ads.impl.wq
import com.yandex.mobile.ads.impl.zw0
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdAssets
import com.yandex.mobile.ads.nativeads.NativeAdImage
import com.yandex.mobile.ads.nativeads.NativeAdMedia
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Logger
import kotlin.math.roundToInt

// Runs one of several small tasks with up to three arguments, selected by kind.
class ResultNotifier(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Runnable {

    // The schedule callback is told the outcome of kind 1.
    constructor(scheduler: M3.b_2, transportContext: H3.j_2, callback: E2.f_2, event: H3.h_2) :
        this(scheduler, transportContext, event, 1) { this.callback = callback }

    /**
     * Set only by the secondary constructor. Every use below is null-safe.
     */
    private var callback: E2.f_2? = null

    override fun run() {
        when (kind) {
            0 -> {
                val cancelable = first as AtomicBoolean
                @Suppress("UNCHECKED_CAST")
                val completer = second as Q0.b_2.a_2<Any?>
                @Suppress("UNCHECKED_CAST")
                val block = third as () -> Any?
                if (!cancelable.get()) {
                    try {
                        val result = block.invoke()
                        completer.a(result)
                    } catch (throwable: Throwable) {
                        completer.b(throwable)
                    }
                }
            }
            1 -> {
                val transportContext = second as H3.j_2
                // The backend name is the key looked up in scheduler.c.
                val backendName = transportContext.a
                val event = third as H3.h_2
                val scheduler = first as M3.b_2
                val logger: Logger = M3.b_2.f
                try {
                    val backend = scheduler.c.get(backendName)
                    // An unregistered backend is logged as a warning, nothing is scheduled and the
                    // callback gets the error.
                    if (backend == null) {
                        "Transport backend '$backendName' is not registered".let {
                            logger.warning(it)
                            callback?.a(IllegalArgumentException(it))
                        }
                    } else {
                        // The event passes through backend.a, is wrapped in M3.a_2 with scheduler
                        // and context, and is handed to scheduler.e.b. The callback receives null
                        // only after that call returns without throwing.
                        scheduler.e.b(M3.a_2(scheduler, transportContext, backend.a(event)))
                        callback?.a(null)
                    }
                } catch (e: Exception) {
                    // Any exception from lookup or scheduling is logged and given to the callback,
                    // so this branch never throws.
                    logger.warning("Error scheduling event ${e.message}")
                    callback?.a(e)
                }
            }
            // Kinds 2 to 5 forward their three cast arguments straight to one call each.
            2 -> {
                val self = second as AppLovinAd
                fc.r(first as AppLovinAdRewardListener, self, third as Map<*, *>)
            }
            3 -> {
                h4_2.c(first as h4_2, second as Activity, third as h4_2.b_2)
            }
            4 -> {
                MaxAdViewImpl.d(
                    first as MaxAdViewImpl,
                    second as com.applovin.impl.mediation.ads.a_2.a_3,
                    third as com.applovin.impl.mediation.d_2.b_2
                )
            }
            5 -> {
                ImageViewUtils.h(first as com.applovin.impl.sdk.j_2, second as Bitmap, third as ImageView)
            }
            6 -> {
                val bid = second as AdMetaInfo?
                val self = first as InMobiBidding
                val response = third as InMobiAdRequestStatus
                // A null AdMetaInfo means failure. The status message (empty when null) and the
                // mapped error code go to onRequestFailed, with -1 as the last argument.
                if (bid != null) {
                    val bidInfo = bid.bidInfo
                    // optString falls back to InMobi when bidInfo has no adSourceName key.
                    self.bidSource = bidInfo.optString("adSourceName", "InMobi")
                    self.bid = com.velvovik.mediation.bidding.BidPrice(bid.bid)
                    self.onRequestSuccess()
                } else {
                    self.onRequestFailed(
                        response.message ?: "",
                        response.mapErrorCode(), -1
                    )
                }
            }
            7 -> {
                val ad = first as NativeAd
                val context = second as Context
                val load = third as com.velvovik.adapters.yandex.YandexNativeAdapter
                // Kind 7 fills a fresh renderer from the ad's assets. It then either rejects the
                // ad or gives the renderer's view to the adapter.
                val view = com.velvovik.adapters.yandex.YandexNativeRenderer()
                view.q = ad
                val assets: NativeAdAssets = ad.adAssets
                view.a = assets.title
                view.i = assets.sponsored
                view.j = assets.domain
                view.n = assets.age
                view.c = assets.callToAction
                view.k = assets.price
                // warning wins, and body is used only when warning is null.
                view.b = assets.warning ?: assets.body
                val icon: NativeAdImage? = assets.icon
                if (icon != null) {
                    // Icon and image become BitmapDrawables from the context's resources. A
                    // missing asset leaves d or f unset.
                    view.d = BitmapDrawable(context.resources, icon.bitmap)
                }
                val image: NativeAdImage? = assets.image
                if (image != null) {
                    view.f = BitmapDrawable(context.resources, image.bitmap)
                }
                val media: NativeAdMedia? = assets.media
                if (media != null) {
                    val aspectRatio = media.aspectRatio
                    view.l = true
                    view.m = aspectRatio
                    // p is the height for a 300-wide area at that ratio. For example, aspectRatio
                    // 1.5 gives 300 / 1.5 = 200.
                    view.p = (300f / aspectRatio).roundToInt()
                } else {
                    // Without media, p is 0, so the size check below passes for any non-negative
                    // size.b. m falls back to image width over height: a 600×400 image gives 1.5.
                    // With no image, m stays unset.
                    view.p = 0
                    view.l = false
                    val image2: Drawable? = view.f
                    if (image2 != null) {
                        val intrinsicWidth = image2.intrinsicWidth
                        val intrinsicHeight = image2.intrinsicHeight
                        view.m = intrinsicWidth.toFloat() / intrinsicHeight
                    }
                }
                val rating = assets.rating
                // A missing rating leaves h null.
                view.h = rating?.toDouble()
                view.o = assets.reviewCount

                // The ad is rejected only when p exceeds size.b. With p 200, a size.b of 150 fails
                // with arguments 0 and 10000, while 250 passes.
                if (view.p > load.size.b) {
                    load.onAdFailedToLoad(
                        "An ad has been loaded that does not meet the requirements for display",
                        0,
                        10000
                    )
                } else {
                    // view.o builds the view from the adapter and its size, and setView stores it
                    // on the adapter.
                    load.setView(view.o(load, load.size))
                    load.view
                }
            }
            // Kinds 8 to 16 forward their three casts to one call each. Kind 12's call gets no
            // instance, only context, request and listener.
            8 -> D5_2.b(
                first as D5_2,
                second as String,
                third as String
            )
            9 -> w5_2.a(
                first as w5_2,
                second as ya,
                third as Context
            )
            10 -> a5_2.b(
                first as a5_2,
                second as ImpressionDataListener,
                third as ImpressionData
            )
            11 -> cl.y(
                first as cl,
                second as Activity,
                third as String
            )
            12 -> ql.d(
                first as Context,
                second as LevelPlayInitRequest,
                third as LevelPlayInitListener
            )
            13 -> u5_2.J(
                first as u5_2,
                second as View,
                third as FrameLayout.LayoutParams
            )
            14 -> com.monetization.ads.exo.drm.f_2.a_2.c(
                first as com.monetization.ads.exo.drm.f_2.a_2,
                second as com.monetization.ads.exo.drm.f_2,
                third as Exception
            )
            15 -> ShowModuleDecoratorTimeout.a(
                first as ShowOperationState,
                second as UnityAds.UnityAdsShowError,
                third as String
            )
            16 -> zw0.c(
                first as zw0,
                second as Context,
                third as wq
            )
            else -> {
                // Any kind from 17 up, or a negative kind, lands here. When sdk.c is true, b() is
                // called on the current sdk.e and sdk.g. A new O8.b_2 is stored in sdk.g before
                // asyncTask.a(context) runs, so sdk.g already points at it. Otherwise sdk.b is
                // called directly, and that path needs third to be a non-null String, while the
                // first path accepts null.
                val sdk = first as tv.superawesome.sdk.publisher.q_2
                if (sdk.c) {
                    val context = second as Context
                    val statusChecker = tv.superawesome.sdk.publisher.r_2(sdk, context, third as String?)
                    sdk.e?.b()
                    sdk.g?.b()
                    val asyncTask = O8.b_2()
                    sdk.g = asyncTask
                    asyncTask.d = statusChecker
                    asyncTask.a(context)
                } else {
                    sdk.b(second as Context, third as String)
                }
            }
        }
    }
}
