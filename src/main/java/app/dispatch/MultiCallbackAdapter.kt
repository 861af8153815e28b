/*
 * One adapter class implements many single-method interfaces, and each implemented method casts
 * target to the type it needs and then delegates or computes. Only invoke and apply read selector;
 * the other methods ignore it, so the caller must give each instance a target that fits the
 * interface it is used through. The secondary constructor keeps the item list as target with
 * selector 5.
 */
package app.dispatch

import player.events.PlaybackState
import player.events.PlayerImpl
import android.view.Display
import android.view.View

import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.util.Util

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.applovin.impl.ub
import com.applovin.impl.vq
import com.ironsource.adapters.yandex.YandexAdapter
import com.ironsource.fs
import com.yandex.mobile.ads.common.InitializationListener

import analytics.EventSink
import colorspace.CurveParameters
import colorspace.TransferCurve
import flac.SeekSearch
import flac.StreamInfo
import androidx.arch.core.util.Function
import guard.GuardedBlock
import legacyplayer.PlaybackController
import legacyplayer.PlaybackHandle
import legacyutil.ListenerList
import legacyvideo.FrameSize
import playerutil.ListenerRegistry
import transport.UploadJob
import videoui.ControlsView

import tv.superawesome.sdk.publisher.SAVideoActivity

class MultiCallbackAdapter(val target: Any?, val selector: Int) :
    ListenerRegistry.Event,
    ListenerRegistry.IterationListener,
    ControlsView.Listener,
    ListenerList.Event,
    TransferCurve,
    SeekSearch.TimestampConverter,
    GuardedBlock,
    ub.a_2,
    vq.b_2.a_2,
    InitializationListener,
    com.ironsource.mediationsdk.p_2.c_2,
    Function<Any?, Any?> {

    /**
     * The owner argument is not stored; only the item list is kept.
     */
    constructor(owner: EventSink.Factory, items: List<*>) : this(items, 5)

    override fun applyCurve(d: Double): Double {
        val params = target as CurveParameters
        // Piecewise curve: at or above the threshold it is (scale*d + offset)^gamma, below it a
        // straight line, e.g. threshold 0.5, linearScale 2 and d 0.25 give 0.5.
        return if (d >= params.threshold) Math.pow(params.scale * d + params.offset, params.gamma) else params.linearScale * d
    }

    override fun showContentView() {
        (target as SAVideoActivity).i.visibility = View.VISIBLE
    }

    override fun onInitializationCompleted() {
        YandexAdapter.b(target as YandexAdapter)
    }

    /**
     * The raw flag set is wrapped in Player.Events and delivered together with the player held by
     * PlayerImpl.
     */
    override fun onEvent(listener: Any?, flags: FlagSet) {
        (listener as Player.Listener).onEvents((target as PlayerImpl).player, Player.Events(flags))
    }

    override fun a(display: Display) {
        vq.a(target as vq, display)
    }

    override fun toFrameIndex(mediaTimeUs: Long): Long {
        val streamInfo = target as StreamInfo
        // Converts microseconds to a sample index, e.g. 2,000,000 us at 44100 Hz gives 88200,
        // clamped to 0..totalSamples-1 so times past the end map to the last sample.
        return Util.constrainValue((mediaTimeUs * streamInfo.sampleRate) / 1_000_000L, 0L, streamInfo.totalSamples - 1L)
    }

    override fun invoke(p1: Any?) {
        // Selector 4 delivers the frame size and selector 0 the player error to the given
        // listener; any other selector does nothing.
        when (selector) {
            4 -> (p1 as PlaybackController.Listener).onVideoSizeChanged(target as FrameSize)
            0 -> (p1 as Player.Listener).onPlayerErrorChanged((target as PlaybackState).playbackError)
            else -> {}
        }
    }

    /**
     * Selector 8 goes to the ad helper; every other selector casts target to PlaybackHandle.
     */
    override fun apply(p1: Any?): Any? =
        if (selector == 8) com.applovin.impl.sdk.ad.b_2.X(target as com.applovin.impl.sdk.ad.b_2, p1 as tl)
        else AppLovinNativeAdImpl.y(target as PlaybackHandle, p1 as tl)

    override fun a(message: String?) {
        fs.b(target as kotlin.jvm.internal.E_2, message)
    }

    /**
     * Cleans the job's store and returns null, since the block has no result to give.
     */
    override fun execute(): Any? {
        (target as UploadJob).store.cleanUp()
        return null
    }

    override fun a(): Any? = ub.d_2.c(target as ub.a_2)
}
