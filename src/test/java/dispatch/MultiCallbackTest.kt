package dispatch

import android.app.Application
import android.os.Bundle
import app.config.HandlerDefaults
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
        assertEquals(listOf(2, 1003, "Player release timed out."), listOf(error!!.type, error!!.errorCode, error!!.cause!!.message))
        assertEquals(10, HandlerDefaults.handlerDefault.kind)
    }

    @Test
    fun windowIsReadFromItsBundleWithDefaults() {
        val empty = MultiCallback(0).fromBundle(Bundle()) as Window
        assertSame(DrmSessionSpec.EMPTY, empty.mediaItem)
        assertEquals(listOf(-9223372036854775807L, 0L, null, false), listOf(empty.durationUs, empty.defaultPositionUs, empty.liveConfiguration, empty.isPlaceholder))
        val item = Bundle().apply { putString(DrmSessionSpec.FIELD_MEDIA_ID, "m1") }
        val window = MultiCallback(0).fromBundle(Bundle().apply {
            putBundle(Window.KEY_MEDIA_ITEM, item); putLong(Window.KEY_DURATION, 5_000_000L); putBoolean(Window.KEY_IS_PLACEHOLDER, true)
            putBundle(Window.KEY_LIVE_CONFIGURATION, Bundle())
        }) as Window
        assertEquals(listOf("m1", 5_000_000L, true), listOf(window.mediaItem.mediaId, window.durationUs, window.isPlaceholder))
        assertSame(Window.SINGLE_WINDOW_UID, window.uid)
        assertEquals(-9223372036854775807L, window.liveConfiguration.targetOffsetMs)
    }

    @Test
    fun positionsAndMessagesAreBuilt() {
        assertEquals(listOf(1, 5, 0), listOf("TopLeft", "bottomright", "center").map { MultiCallback.parsePosition(it) })
        assertEquals("abc3", MultiCallback.concatWithInt(3, "ab", "c"))
        assertEquals("x1y", MultiCallback.appendAndBuild(StringBuilder("x"), 1, "y"))
    }
}
