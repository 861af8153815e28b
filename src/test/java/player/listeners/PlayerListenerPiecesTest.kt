/*
 * Tests ListenerEvents, which pairs a flag set with a sparse array of event times, and the repeat
 * and shuffle mode actions, which call a Player.Listener. The time helper builds PositionInfo
 * values that differ only in their first argument, so equality shows which time was kept.
 */
package player.listeners

import android.app.Application
import android.util.SparseArray
import androidx.media3.common.FlagSet
import androidx.media3.common.b_2
import androidx.media3.common.f_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.events.Player
import player.events.RepeatModeAction
import player.events.ShuffleModeAction

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerListenerPiecesTest {
    private fun time(ms: Long) = PlayerEventListener.PositionInfo(ms, f_2(1), 0, null, 0, f_2(1), 0, null, 0, 0)

    @Test
    fun eventsKeepTheTimesOfFlaggedEventsOnly() {
        val times = SparseArray<PlayerEventListener.PositionInfo>().apply { put(3, time(1)); put(7, time(2)); put(9, time(3)) }
        // Flags 7 and 3 are set, so of the times at 3, 7 and 9 only two are kept, and 9 is not a
        // set event.
        val events = PlayerEventListener.ListenerEvents(b_2(FlagSet.Builder().addAll(7, 3).build()), times)
        assertEquals(2, events.listenersByEvent.size())
        assertEquals(time(2), events.listenersByEvent.get(7))
        assertTrue(events.isEventSet(3)); assertFalse(events.isEventSet(9))
        // Flag 5 has no time in the array, and building the events then throws
        // NullPointerException.
        assertThrows(NullPointerException::class.java) {
            PlayerEventListener.ListenerEvents(b_2(FlagSet.Builder().add(5).build()), times)
        }
    }

    @Test
    fun modeActionsReachPlayerListeners() {
        val seen = ArrayList<Any>()
        val listener = object : Player.Listener {
            override fun onRepeatModeChanged(repeatMode: Int) { seen.add(repeatMode) }
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) { seen.add(shuffleModeEnabled) }
        }
        // Each action passes its value to the matching callback, so the list records 2 and then
        // true.
        RepeatModeAction(2).invoke(listener)
        ShuffleModeAction(true).invoke(listener)
        assertEquals(listOf<Any>(2, true), seen)
    }
}
