/*
 * Robolectric tests of AdPlaybackStateCreator, whose constructor argument picks the check that
 * isValidValue and isValid apply. With 0 it also rebuilds an ExoPlayer AdGroup from a Bundle.
 */
package ad.playback

import android.app.Application
import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdPlaybackStateCreatorTest {
    @Test
    fun validatorsFollowTheirType() {
        assertTrue(AdPlaybackStateCreator(2).isValidValue(1.0))
        assertFalse(AdPlaybackStateCreator(6).isValidValue(1.01))
        // Zero sits on the boundary: type 3 rejects it and type 0 accepts it, while type 0 still
        // rejects -1.
        assertFalse(AdPlaybackStateCreator(3).isValidValue(0L))
        assertTrue(AdPlaybackStateCreator(0).isValidValue(0L))
        assertFalse(AdPlaybackStateCreator(0).isValidValue(-1L))
        // Type 0 accepts a one-element list and rejects an empty one, while type 1 rejects even
        // the one-element list.
        assertFalse(AdPlaybackStateCreator(1).isValid(listOf(1)))
        assertTrue(AdPlaybackStateCreator(0).isValid(listOf(1)))
        assertFalse(AdPlaybackStateCreator(0).isValid(emptyList<Int>()))
        // concat writes a null second part as the text null after the first.
        assertEquals("anull", AdPlaybackStateCreator.concat("a", null).toString())
    }

    @Test
    fun adGroupIsReadFromItsBundle() {
        val bundle = Bundle().apply {
            // The count, 2, and the original count, 3, differ on purpose, so the test shows each
            // is read from its own key.
            putLong(AdGroup.FIELD_TIME_US, 5_000_000L); putInt(AdGroup.FIELD_COUNT, 2); putInt(AdGroup.FIELD_ORIGINAL_COUNT, 3)
            putParcelableArrayList(AdGroup.FIELD_URIS, arrayListOf(Uri.parse("http://127.0.0.1/ad.mp4")))
            putIntArray(AdGroup.FIELD_STATES, intArrayOf(1)); putBoolean(AdGroup.FIELD_IS_SERVER_SIDE_INSERTED, true)
        }
        val group = AdPlaybackStateCreator(0).fromBundle(bundle) as AdGroup
        assertEquals(listOf(5_000_000L, 2, 3, true), listOf(group.timeUs, group.count, group.originalCount, group.isServerSideInserted))
        assertEquals("http://127.0.0.1/ad.mp4", group.uris.single().toString())
        assertArrayEquals(intArrayOf(1), group.states)
        // An empty bundle still gives an AdGroup, with an empty array of ad durations.
        assertEquals(0, (AdPlaybackStateCreator(0).fromBundle(Bundle()) as AdGroup).durationsUs.size)
    }
}
