/*
 * Checks MultiCallbackAdapter around several wrapped objects, each paired with an int (0 or 3
 * here): curve and frame-index arithmetic, forwarding of player events and errors to a
 * Player.Listener, and an upload job that drains its store. Each test builds its own adapters and
 * inputs, so nothing carries over between tests.
 */
package app.dispatch

import player.events.PlaybackState
import player.events.PlayerImpl
import android.app.Application
import androidx.media3.common.FlagSet
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import colorspace.CurveParameters
import flac.StreamInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.EventStore
import transport.UploadJob
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiCallbackAdapterTest {
    @Test
    fun curveAndFrameIndexFollowTheirParameters() {
        val curve = MultiCallbackAdapter(CurveParameters(2.0, 1.0, 0.0, 0.5, 0.1), 0)
        // 0.25 is 0.5 squared, while 0.025 is 0.5 times 0.05, an input below the 0.1 parameter;
        // 0.05 squared would be 0.0025, so the two inputs are expected to take different formulas.
        assertEquals(0.25, curve.applyCurve(0.5), 1e-9)
        assertEquals(0.025, curve.applyCurve(0.05), 1e-9)
        val flac = MultiCallbackAdapter(StreamInfo(44100, 100_000), 0)
        // Read as microseconds, 1_500_000 is 1.5 s, and 1.5 × 44100 = 66150; 10 s would be 441000,
        // past the 100_000 in StreamInfo, so it comes back as 99_999, the last index.
        assertEquals(66150L, flac.toFrameIndex(1_500_000))
        assertEquals(99_999L, flac.toFrameIndex(10_000_000))
    }

    @Test
    fun playerEventsAndErrorsReachTheListener() {
        // Every call on this proxy answers null, so the path under test may only pass the player
        // along; a proxied method with a primitive return type would throw when unboxing that
        // null.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Player::class.java)) { _, _, _ -> null } as Player
        val seen = ArrayList<Any?>()
        val listener = object : Player.Listener {
            override fun onEvents(p: Player, events: Player.Events) { seen.add(p === player && events.contains(4)) }
            override fun onPlayerErrorChanged(error: PlaybackException?) { seen.add(error?.errorCode) }
        }
        // The proxy is set on the PlayerImpl and the events carry flag 4, so onEvents records true
        // only if the same player and the flag both arrive unchanged.
        MultiCallbackAdapter(PlayerImpl().also { it.player = player }, 0).onEvent(listener, FlagSet.Builder().add(4).build())
        val state = PlaybackState().apply { playbackError = PlaybackException("gone", null, 2001) }
        MultiCallbackAdapter(state, 0).invoke(listener)
        // Only one error code is expected in seen, so the adapter built with 3 must not call the
        // listener at all.
        MultiCallbackAdapter(state, 3).invoke(listener)
        assertEquals(listOf<Any?>(true, 2001), seen)
    }

    @Test
    fun uploadJobCleansItsStore() {
        val store = EventStore().apply { persist(runtime.TransportContext("cct"), "e") }
        // execute returns null, and the event persisted under "cct" must be gone afterward.
        assertNull(MultiCallbackAdapter(UploadJob(store), 0).execute())
        assertEquals(0, store.events.size)
    }
}
