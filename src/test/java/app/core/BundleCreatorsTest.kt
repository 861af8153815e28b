/*
 * Tests Bundle readers that choose what to build from an integer kind given to IntAdapter,
 * TaskAdapter or ParserHelper. The cases cover a media item with nested clipping and live bundles,
 * clipping bounds, ratings read by type, track selection overrides, codec scoring and a query for
 * backend contexts. Each case also checks what happens when keys are missing or values are out of
 * range.
 */
package app.core

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import app.tasks.ParserHelper
import codec.CodecInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.events.DrmSessionSpec
import player.events.PercentRating
import player.events.Rating
import trackselection.TrackSelector.SelectionOverride
import transport.runtime.BackendContext

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BundleCreatorsTest {
    @Test
    fun mediaItemReadsNestedBundlesAndDefaults() {
        val clip = Bundle().apply { putLong(DrmSessionSpec.ClippingConfiguration.KEY_START_POSITION, 1500L) }
        val live = Bundle().apply { putLong(DrmSessionSpec.Config.KEY_TARGET_OFFSET_MS, 3000L) }
        // IntAdapter kind 0 builds a media item, reading clipping and live settings from the
        // nested bundles under their own keys.
        val item = IntAdapter(0).fromBundle(Bundle().apply {
            putString(DrmSessionSpec.KEY_ID, "clip-1"); putBundle(DrmSessionSpec.KEY_CLIP, clip); putBundle(DrmSessionSpec.KEY_CONFIG, live)
        }) as DrmSessionSpec
        // The end position is missing, so it takes Long.MIN_VALUE.
        assertEquals(listOf("clip-1", 1500L, Long.MIN_VALUE), listOf(item.mediaId, item.clippingConfiguration.startPositionMs, item.clippingConfiguration.endPositionMs))
        // Missing live fields take defaults: minimum offset -9223372036854775807, which is
        // Long.MIN_VALUE + 1, and maximum speed -3.4028235E38, which is minus Float.MAX_VALUE.
        assertEquals(listOf(3000L, -9223372036854775807L, -3.4028235E38f), listOf(item.liveConfiguration.targetOffsetMs, item.liveConfiguration.minOffsetMs, item.liveConfiguration.maxPlaybackSpeed))
        // An empty bundle gives an empty id and the shared default clipping and request objects.
        val empty = IntAdapter(0).fromBundle(Bundle()) as DrmSessionSpec
        assertEquals(listOf("", DrmSessionSpec.ClipProperties.DEFAULT, DrmSessionSpec.Request.DEFAULT), listOf(empty.mediaId, empty.clippingConfiguration, empty.requestMetadata))
    }

    @Test
    fun clippingRejectsNegativePositions() {
        // TaskAdapter kind 11 reads a clipping configuration alone; a negative start or end
        // position fails with IllegalArgumentException.
        val clip = TaskAdapter(11)
        assertThrows(IllegalArgumentException::class.java) { clip.fromBundle(Bundle().apply { putLong(DrmSessionSpec.ClippingConfiguration.KEY_START_POSITION, -1L) }) }
        assertThrows(IllegalArgumentException::class.java) { clip.fromBundle(Bundle().apply { putLong(DrmSessionSpec.ClippingConfiguration.KEY_END_POSITION, -5L) }) }
    }

    @Test
    fun ratingsAreReadByTheirType() {
        // ParserHelper kind 0 and TaskAdapter kind 0 both read ratings but look up the type under
        // different keys; type 1 yields a percent rating holding the stored value.
        val percent = ParserHelper(0).fromBundle(Bundle().apply { putInt(Rating.FIELD_RATING_TYPE, 1); putFloat(PercentRating.KEY_VALUE, 40f) }) as PercentRating
        assertEquals(40f, (percent.rating as androidx.media3.common.PercentageRating).percent)
        // Without a value key the percent rating comes back unrated.
        assertEquals(false, (TaskAdapter(0).fromBundle(Bundle().apply { putInt(Rating.KEY_TYPE, 1) }) as PercentRating).rating.isRated)
        // Type 7 for one reader and type 2 for the other are both rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { ParserHelper(0).fromBundle(Bundle().apply { putInt(Rating.FIELD_RATING_TYPE, 7) }) }
        assertThrows(IllegalArgumentException::class.java) { TaskAdapter(0).fromBundle(Bundle().apply { putInt(Rating.KEY_TYPE, 2) }) }
    }

    @Test
    fun trackOverrideNeedsGroupAndType() {
        // ParserHelper kind 4 needs a group index, a track array and a track type.
        val override = ParserHelper(4).fromBundle(Bundle().apply {
            putInt(SelectionOverride.KEY_GROUP_INDEX, 2); putIntArray(SelectionOverride.KEY_TRACKS, intArrayOf(1)); putInt(SelectionOverride.KEY_TRACK_TYPE, 1)
        }) as SelectionOverride
        assertEquals(listOf(2, 1), listOf(override.groupIndex, override.type))
        // Without the track type the read fails with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { ParserHelper(4).fromBundle(Bundle().apply { putInt(SelectionOverride.KEY_GROUP_INDEX, 2) }) }
        // With a type but no track array the read fails with NullPointerException.
        assertThrows(NullPointerException::class.java) { ParserHelper(4).fromBundle(Bundle().apply { putInt(SelectionOverride.KEY_GROUP_INDEX, 0); putInt(SelectionOverride.KEY_TRACK_TYPE, 1) }) }
    }

    @Test
    fun codecScoresPreferSoftwareDecoders() {
        // The two scorers disagree: TaskAdapter's gives 1 to both the OMX.google and c2.android
        // names and 0 to the vendor decoder, while IntAdapter's gives 1 only to the OMX.google
        // name.
        assertEquals(listOf(1, 1, 0), listOf("OMX.google.aac", "c2.android.aac.decoder", "OMX.MTK.AUDIO.DECODER.RAW").map { TaskAdapter(0).getScore(CodecInfo(it)) })
        assertEquals(listOf(1, 0), listOf("OMX.google.aac", "c2.android.aac.decoder").map { IntAdapter(0).score(CodecInfo(it)) })
    }

    @Test
    fun activeContextsAreThoseWithEvents() {
        // An in-memory database holding only the tables and columns the query reads.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)")
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL), (2, 'log', 0, NULL)")
        // Context 2 has two events and context 1 has none.
        db.execSQL("INSERT INTO events (context_id) VALUES (2), (2)")
        @Suppress("UNCHECKED_CAST")
        val contexts = TaskAdapter(0).apply(db) as List<BackendContext>
        assertEquals(listOf("log"), contexts.map { it.a })
    }
}
