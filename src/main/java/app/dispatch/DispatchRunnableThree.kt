/*
 * Holds a selector and two arguments and, when run, performs the action that selector picks, so
 * one Runnable type can be posted for many callbacks. Each branch casts target and payload to its
 * own types, and a mismatch throws ClassCastException only when run executes. Branches 0 to 2
 * relay DRM events or pass a value from a source to a sink, branch 3 records new video dimensions
 * and broadcasts event 25, branch 7 checks a video's playback position against a duration limit,
 * and branch 8 reports an ad failure and then ends the ad. Every selector above 17 runs the final
 * branch.
 */
package app.dispatch

import android.net.Uri
import android.util.Pair
import android.widget.ImageView

import com.applovin.impl.fc
import com.applovin.impl.o9
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Rc
import com.inmobi.media.g8_2
import com.inmobi.media.l7
import com.inmobi.media.rc
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.monetization.ads.common.AdImpressionData
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.yandex.mobile.ads.impl.eh
import com.yandex.mobile.ads.impl.fd
import com.yandex.mobile.ads.impl.gd
import com.yandex.mobile.ads.impl.ih1
import com.yandex.mobile.ads.impl.ll
import com.yandex.mobile.ads.impl.p3_2
import com.yandex.mobile.ads.impl.s6_2

import com.velvovik.adapters.exchange.rendering.video.a_2
import com.velvovik.adapters.exchange.rendering.video.VideoCreativeView
import com.velvovik.adapters.exchange.rendering.video.k_2

import drm.DrmEventListener
import legacyrender.IntSink
import legacyutil.IntSource
import logging.LogUtil
import mediasource.PlaybackSource
import playercommon.VideoDimensions
import playerutil.Platform
import playervideo.VideoSizeNotifier

/** Runs the action chosen by [selector] with the two stored arguments. */
class DispatchRunnableThree(
    val selector: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    override fun run() {
        @Suppress("UNCHECKED_CAST")
        when (selector) {
            // Same shape as the load-data relay elsewhere: the pair's first element is the window
            // index and its second the period id.
            0 -> { val bridge = target as MediaSourceRegistry.EventForwarder; val args = payload as Pair<Int, PlaybackSource.PeriodId>; bridge.outer.eventListener.onDrmEvent((args.first), args.second) }
            // Window index and period id come from the dispatcher, while the listener to call is
            // the payload.
            1 -> { val dispatcher = target as DrmEventListener.Dispatcher; (payload as DrmEventListener).onDrmEvent(dispatcher.windowIndex, dispatcher.periodId) }
            // The source is read at the time this task runs, not when it was created, so the sink
            // gets the latest value.
            2 -> { val value = (target as IntSource).current(); (payload as IntSink).accept(value) }
            3 -> {
                val notifier = target as VideoSizeNotifier
                @Suppress("UNUSED_VARIABLE")
                val sdkInt = Platform.sdkInt
                val bridge = notifier.listener
                val view = bridge.outer
                val info = payload as VideoDimensions
                // The size is stored on the view before event 25 is sent, so any listener reading
                // videoSize during that event sees the new value.
                view.videoSize = info
                view.listeners.sendEvent(25, CallbackRelay(info, 0))
            }
            4 -> { fc.c(target as AppLovinNativeAdEventListener, payload as AppLovinNativeAd) }
            5 -> { o9.f(target as com.applovin.impl.adview.g_2, payload as Runnable) }
            // The Uri is passed first and the view second, the reverse of the stored target and
            // payload order.
            6 -> { ImageViewUtils.c(payload as Uri, target as ImageView) }
            7 -> {
                val renderer = payload as k_2
                val holder = target as a_2
                // This outer catch covers failures from videoPlayerView and from the cast to VideoCreativeView.
                // The inner catch covers the position logic.
                try {
                    val playerView = renderer.videoPlayerView
                    if (playerView != null) {
                        val videoView = playerView as VideoCreativeView
                        val pos = videoView.currentPosition
                        // From the log text, h is the limit in milliseconds and c the video
                        // duration; a limit of -1 turns the check off.
                        val limit = holder.h
                        val duration = holder.c
                        try {
                            // Example: with limit 15000 and position 15200 the video is stopped
                            // and logged; with limit -1 it plays on whatever the position.
                            if (limit != -1L && pos >= limit) {
                                com.velvovik.adapters.exchange.LogUtil.log(
                                    3,
                                    k_2::class.java.name,
                                    "VAST duration reached, video interrupted. VAST duration:${holder.h} ms, Video duration: $duration ms"
                                )
                                videoView.o()
                                videoView.B.v()
                            }
                            // A position of 0 after earlier progress is taken as playback having
                            // ended, so a is set to the full duration, e.g. a=5000, pos=0,
                            // duration=30000 gives a=30000; otherwise a just tracks the position.
                            if (pos == 0L && holder.a > 0L) holder.a = duration else holder.a = pos
                        } catch (e: Exception) {
                            LogUtil.logFailure(e, StringBuilder("Getting currentPosition from VideoCreativeView  failed: "), "a")
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.logFailure(e, StringBuilder("Getting currentPosition from VideoCreativeView  failed: "), "a")
                }
            }
            8 -> {
                val content = target as com.velvovik.internal.content.AdContent
                val error = payload as Throwable
                // The controller is told of the failure before onAdEnded, and both calls get the
                // same banner id.
                val handler = content.controller
                val id = content.banner
                handler.onAdFailed(id, error)
                content.onAdEnded(id)
            }
            9 -> { g8_2.z(target as g8_2, payload as AdMetaInfo) }
            10 -> { l7.a(target as l7, payload as Rc) }
            11 -> { rc.b(target as rc, payload as InMobiAdRequestStatus) }
            12 -> { UnityAdsImplementation.a(target as IUnityAdsLoadListener, payload as String) }
            13 -> { ShowOperationState.d(target as ShowOperationState, payload as UnityAds.UnityAdsShowCompletionState) }
            14 -> { eh.i(target as eh, payload as p3_2) }
            15 -> { gd.b(target as gd, payload as fd) }
            16 -> { ih1.b(target as ih1, payload as AdImpressionData) }
            17 -> { ll.e(target as ll, payload as s6_2) }
            else -> { LevelPlayNativeAd.f(target as LevelPlayNativeAd, payload as AdInfo) }
        }
    }
}
