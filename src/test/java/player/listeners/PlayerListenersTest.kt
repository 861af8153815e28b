/*
 * Tests the adapter and invoker classes that carry player, analytics, storage, scheduling and
 * download calls. The first test sends six events through a ListenerSet on the main looper and one
 * more directly through CallbackAdapter, and each callback records its argument in the shared seen
 * list. The second test calls Player.Listener methods. The third checks upload, channel
 * scheduling, a ranged transform and download progress. JUnit makes a new instance for each test,
 * so seen starts empty every time.
 */
package player.listeners

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.media3.common.FlagSet
import androidx.media3.common.e_2
import androidx.media3.common.f_2
import app.core.Clock
import app.core.ListenerSet
import app.dispatch.PlayerCore
import decoder.DecoderStats
import download.DownloadJob
import download.Downloader
import androidx.media3.common.PlaybackException
import media.VideoSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import player.events.MediaMetadata
import player.events.PlaybackState
import player.events.PlayerImpl
import player.events.Player
import scheduling.ChannelScheduler
import scheduling.Uploader
import source.LoadData
import storage.EventStore
import transfer.DoubleOperator
import transfer.RangedOperator
import transport.Batch
import video.FrameSize

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerListenersTest {
    private val seen = ArrayList<Any?>()
    /**
     * This one PositionInfo is reused as the event time for every event.
     */
    private val time = PlayerEventListener.PositionInfo(1, f_2(1), 0, null, 0, f_2(1), 0, null, 0, 0)
    /**
     * Each callback adds an entry that shows which callback fired and with what values, so the
     * order of seen is the order of delivery.
     */
    private val analytics = object : analytics.PlaybackListener {
        override fun onPositionDiscontinuityAt(reason: Int, playerState: Long, position: PlayerEventListener.PositionInfo) { seen.add("at $reason $playerState") }
        override fun onPositionDiscontinuity(position: Int) { seen.add("discontinuity $position") }
        override fun onLoadCompleted(eventTime: PlayerEventListener.PositionInfo, loadData: LoadData) { seen.add("loaded") }
        override fun onPlayerError(error: PlaybackException) { seen.add(error.errorCode) }
        override fun onVideoSizeChanged(videoSize: VideoSize) { seen.add(videoSize.width) }
        override fun onDecoderStats(stats: DecoderStats) { seen.add("stats") }
        override fun onEvents(player: PlayerCore, events: PlayerEventListener.ListenerEvents) { seen.add(events.isEventSet(5)) }
    }

    @Test
    fun analyticsEventsReachListenersThroughTheListenerSet() {
        // The iteration-finished callback does nothing; events with ids 1 to 6 are queued, and the
        // expected list shows them delivered in send order once the main looper idles.
        val set = ListenerSet<Any>(Looper.getMainLooper(), Clock.DEFAULT) { _, _ -> }
        set.addListener(analytics)
        // Reason 2 and the value 300 reach onPositionDiscontinuityAt and are recorded together.
        set.sendEvent(1, PositionInvoker(time, 2, 300L, 0L))
        set.sendEvent(2, PositionDiscontinuityInvoker(time, 4, e_2.d_2(0, 0), e_2.d_2(0, 1)))
        set.sendEvent(3, ExecuteAdapter(0, time, LoadData()))
        // The listener records the error code, 3001.
        set.sendEvent(4, ViewCallbackAdapter(0, null, PlaybackException("bad", null, 3001)))
        set.sendEvent(5, ViewCallbackAdapter(DecoderStats(), 7))
        // The recorded 640 is the frame width.
        set.sendEvent(6, MultiAdapter(FrameSize(640, 360), 6))
        ShadowLooper.idleMainLooper()
        // Called outside the set: the time is stored under flag 5 in PrivacySettings and the flag
        // set holds 5, so onEvents sees isEventSet(5) as true.
        CallbackAdapter(0, PrivacySettings().apply { eventTimes.put(5, time) }, PlayerCore()).onEvent(analytics, FlagSet.Builder().add(5).build())
        assertEquals(listOf("at 2 300", "discontinuity 4", "loaded", 3001, "stats", 640, true), seen)
    }

    @Test
    fun playerListenersGetLoadingMetadataAndCues() {
        val listener = object : Player.Listener {
            override fun onLoadingChanged(isLoading: Boolean) { seen.add("old $isLoading") }
            override fun onIsLoadingChanged(isLoading: Boolean) { seen.add("new $isLoading") }
            override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { seen.add(mediaMetadata.title) }
            override fun onCues(cues: text.CueGroup) { seen.add(cues.cues) }
        }
        // isLoading true reaches both the old and the new loading callbacks, old first.
        ViewCallbackAdapter(1, null, PlaybackState().apply { isLoading = true }).invoke(listener)
        val core = PlayerCore().apply { mediaMetadata = MediaMetadata("Clip") }
        ViewCallbackAdapter(2, null, PlayerImpl.ComponentListener(core)).invoke(listener)
        MultiAdapter(text.CueGroup(listOf("hi"), 0), 5).invoke(listener)
        assertEquals(listOf("old true", "new true", "Clip", listOf("hi")), seen)
    }

    @Test
    fun storeWorkRangesAndDownloadProgress() {
        // One event, e1, is persisted for batch cct, and the uploader's execute returns it.
        val store = EventStore().apply { persist(Batch("cct"), "e1") }
        assertEquals(listOf("e1"), ExecuteAdapter(1, Uploader(store), Batch("cct")).execute())
        val scheduled = ArrayList<String>()
        // The scheduler's callback records the channel together with the attempt number, which is
        // 1 here.
        MultiAdapter(ChannelScheduler(store) { c, attempt -> scheduled.add("${c.a}#$attempt") }, 0).execute()
        assertEquals(listOf(1, listOf("cct#1")), listOf(MultiAdapter(store, 1).execute(), scheduled))
        // Input 1.5 through a doubling operator with range 0.0 to 0.5 must give exactly 1.0, with
        // zero tolerance.
        assertEquals(1.0, MultiAdapter(RangedOperator(DoubleOperator { it * 2 }, 0.0, 0.5), 0).transform(1.5), 0.0)
        // The handler records each message's what, arg1 and arg2, so the single expected entry
        // means only one message was posted.
        val task = Downloader.Task().apply { internalHandler = Handler(Looper.getMainLooper()) { m -> seen.add(listOf(m.what, m.arg1, m.arg2)); true } }
        val job = MultiAdapter(DownloadJob().apply { this.task = task }, 0)
        // The second call passes equal values; afterwards percentDownloaded is 100, and one
        // message with what 10, arg1 1 and arg2 5 has been posted.
        job.updateProgress(0x100000005L, 0x80000002L); job.updateProgress(0x100000005L, 0x100000005L)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(100f, listOf(10, 1, 5)), listOf(task.progress.percentDownloaded, seen.single()))
    }
}
