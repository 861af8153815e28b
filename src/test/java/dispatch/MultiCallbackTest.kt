/*
 * Checks three uses of MultiCallback. Built with 8, its invoke reports a release timeout to a
 * Player.Listener as a PlaybackFailure. Built with 0, its fromBundle rebuilds a timeline Window
 * from a Bundle. Its companion parses position names and joins strings.
 */
package dispatch

import android.app.Application
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.events.DrmSessionSpec
import player.events.MediaTimeline.Window
import player.events.PlaybackFailure
import player.events.Player

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiCallbackTest {
    @Test
    fun releaseTimeoutBecomesAPlayerError() {
        var error: PlaybackFailure? = null
        MultiCallback(8).invoke(object : Player.Listener { override fun onPlayerError(e: PlaybackFailure) { error = e } })
        // The expected failure has type 2, error code 1003, and a cause whose message names the
        // release timeout.
        assertEquals(listOf(2, 1003, "Player release timed out."), listOf(error!!.type, error!!.errorCode, error!!.cause!!.message))
    }

    @Test
    fun windowIsReadFromItsBundleWithDefaults() {
        val empty = MultiCallback(0).fromBundle(Bundle()) as Window
        assertSame(DrmSessionSpec.EMPTY, empty.mediaItem)
        // With an empty bundle, every field keeps its default; the duration default is
        // Long.MIN_VALUE + 1, not zero.
        assertEquals(listOf(-9223372036854775807L, 0L, null, false), listOf(empty.durationUs, empty.defaultPositionUs, empty.liveConfiguration, empty.isPlaceholder))
        // A Window bundle as media3 writes it.
        val item = androidx.media3.common.MediaItem.Builder().setMediaId("m1").build()
        // Window.set takes these arguments in order: uid, media item, manifest, three time fields,
        // seekable, dynamic, live configuration, default position, duration, first and last period
        // index, and position in the first period. So 4L is the default position and 8_000_000L is
        // the duration, which the assertion below checks.
        val media3 = androidx.media3.common.Timeline.Window().set(Any(), item, null, 1L, 2L, 3L,
            true, false, item.liveConfiguration, 4L, 8_000_000L, 1, 2, 5L).apply { isPlaceholder = true }
        val window = MultiCallback(0).fromBundle(media3.toBundle()) as Window
        assertEquals(listOf("m1", -9223372036854775807L, 8_000_000L, 1, 2, 5L, 4L, true), listOf(window.mediaItem.mediaId,
            window.liveConfiguration.targetOffsetMs, window.durationUs, window.firstPeriodIndex, window.lastPeriodIndex,
            window.positionInFirstPeriodUs, window.defaultPositionUs, window.isPlaceholder))
        // The Any() uid given to media3 does not come back; the rebuilt window carries
        // SINGLE_WINDOW_UID.
        assertSame(Window.SINGLE_WINDOW_UID, window.uid)
    }

    @Test
    fun positionsAndMessagesAreBuilt() {
        // Position names match regardless of case: TopLeft gives 1, bottomright gives 5, and
        // center gives 0.
        assertEquals(listOf(1, 5, 0), listOf("TopLeft", "bottomright", "center").map { MultiCallback.parsePosition(it) })
        // concatWithInt puts the int last, so 3, "ab", "c" gives "abc3". appendAndBuild adds to
        // the builder's existing text, so "x" becomes "x1y".
        assertEquals("abc3", MultiCallback.concatWithInt(3, "ab", "c"))
        assertEquals("x1y", MultiCallback.appendAndBuild(StringBuilder("x"), 1, "y"))
    }
}
