/*
 * Tests viewability timers and DispatchRunnableTwo with a real attached view. A VisibilityTracker
 * reports the shown view each second through CallbackRelay and resets its count once the view is
 * hidden, and a ViewDetector fires once after two visible ticks. DispatchRunnableTwo, chosen by
 * its last kind argument, forwards load data to a source event listener or a DRM error to a
 * registry's listener.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import mediasource.LoadData
import mediasource.PlaybackSource
import mediasource.SourceEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import viewability.VisibilityTracker
import visibility.ViewDetector
import java.util.function.Consumer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchRunnableTwoTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The ad view becomes the activity's content, so it is attached and visible.
     */
    private val ad = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * Advances the main looper's clock by n seconds, running every task that falls due.
     */
    private fun seconds(n: Long) = ShadowLooper.idleMainLooper(n, java.util.concurrent.TimeUnit.SECONDS)

    @Test
    fun shownAdIsReportedEverySecondAndAHiddenOneResetsTheCount() {
        val seen = ArrayList<Boolean>()
        // CallbackRelay kind 1 forwards each visibility report to the consumer.
        val tracker = VisibilityTracker(ad, CallbackRelay(Consumer<Boolean> { seen.add(it) }, 1))
        // One report arrives at start and another after one second, both true.
        tracker.start(); seconds(0); seconds(1)
        assertEquals(listOf(true, true), seen)
        // Once the view is hidden, the next tick resets the tracker's count to 0.
        ad.visibility = View.GONE; seconds(1)
        assertEquals(0, tracker.ticks)
    }

    @Test
    fun detectorCallsBackOnceAfterTwoVisibleTicks() {
        var calls = 0
        ViewDetector(ad) { calls++ }.start()
        // The callback fires once after the ticks at 0 and 1 seconds, and not again during the
        // next 5.
        seconds(0); seconds(1); seconds(5)
        assertEquals(1, calls)
    }

    @Test
    fun loadAndDrmEventsReachTheirListeners() {
        val events = ArrayList<String>()
        val period = PlaybackSource.PeriodId()
        // Kind 1 hands the dispatcher's window 3 and the very same period object to the listener.
        DispatchRunnableTwo(SourceEventListener.Dispatcher(3, period), SourceEventListener { w, p, _ -> events.add("load $w ${p === period}") }, LoadData(), 1).run()
        val registry = MediaSourceRegistry().apply {
            eventListener = object : MediaSourceRegistry.EventListener {
                override fun onMediaLoadData(windowIndex: Int, periodId: PlaybackSource.PeriodId, data: LoadData) {}
                override fun onDrmEvent(windowIndex: Int, periodId: PlaybackSource.PeriodId) {}
                override fun onDrmError(windowIndex: Int, periodId: PlaybackSource.PeriodId, error: Exception) { events.add("drm $windowIndex ${error.message}") }
            }
        }
        // Kind 0 goes through the registry's forwarder: the pair supplies window 2 and the period,
        // and the error reaches onDrmError.
        DispatchRunnableTwo(MediaSourceRegistry.EventForwarder().apply { outer = registry }, Pair(2, period), Exception("expired"), 0).run()
        assertEquals(listOf("load 3 true", "drm 2 expired"), events)
    }
}
