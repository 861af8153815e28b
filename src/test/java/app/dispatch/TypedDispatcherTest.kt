/*
 * Exercises TypedDispatcher's conversions: cursor rows into BackendContext lists, bundles into
 * StarRating or RequestMetadata, and static helpers that name states, build class names, sum sizes
 * and make maps. Each test constructs the dispatcher with the int it runs the conversion under (7,
 * 0 or 9) and casts the result to the type it expects.
 */
package app.dispatch

import android.app.Application
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import player.events.DrmSessionSpec.RequestMetadata
import player.events.Rating
import player.events.StarRating
import transport.api.Priority
import transport.runtime.BackendContext

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TypedDispatcherTest {
    /**
     * Builds an in-memory cursor with _id, backend_name, priority and extras columns; rows keep
     * the order given, which the expected list order relies on.
     */
    private fun cursor(vararg rows: Array<Any?>) =
        MatrixCursor(arrayOf("_id", "backend_name", "priority", "extras")).apply { rows.forEach { addRow(it) } }

    @Test
    fun cursorRowsBecomeBackendContexts() {
        @Suppress("UNCHECKED_CAST")
        val contexts = TypedDispatcher(7).apply(cursor(arrayOf(1, "cct", 2, "AQID"), arrayOf(2, "log", 0, null))) as List<BackendContext>
        assertEquals(listOf("cct" to Priority.HIGHEST, "log" to Priority.DEFAULT), contexts.map { it.a to it.priority })
        assertArrayEquals(byteArrayOf(1, 2, 3), contexts[0].extras)
        assertNull(contexts[1].extras)
        // A null backend_name is not tolerated: the conversion throws NullPointerException instead
        // of skipping the row.
        assertThrows(NullPointerException::class.java) { TypedDispatcher(7).apply(cursor(arrayOf(1, null, 0, null))) }
    }

    @Test
    fun bundlesBecomeStarRatingsOrRequestMetadata() {
        val rated = TypedDispatcher(0).fromBundle(Bundle().apply {
            putInt(Rating.FIELD_RATING_TYPE, 2); putInt(StarRating.FIELD_MAX_STARS, 4); putFloat(StarRating.FIELD_STAR_RATING, 3f)
        }) as StarRating
        assertEquals(listOf(4, 3f), listOf(rated.maxStars, rated.starRating))
        // With only rating type 2 set, maxStars falls back to 5 and the rating counts as unrated.
        val unrated = TypedDispatcher(0).fromBundle(Bundle().apply { putInt(Rating.FIELD_RATING_TYPE, 2) }) as StarRating
        assertEquals(listOf(5, false), listOf(unrated.maxStars, unrated.isRated))
        // An empty bundle has no rating type, and fromBundle rejects it with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { TypedDispatcher(0).fromBundle(Bundle()) }
        val meta = TypedDispatcher(9).fromBundle(Bundle().apply {
            putParcelable(RequestMetadata.FIELD_MEDIA_URI, Uri.parse("http://127.0.0.1/v.mp4")); putString(RequestMetadata.FIELD_SEARCH_QUERY, "cats")
        }) as RequestMetadata
        // Keys left out of the bundle, here the extras, come back as null.
        assertEquals(listOf("http://127.0.0.1/v.mp4", "cats", null), listOf(meta.mediaUri.toString(), meta.searchQuery, meta.extras))
    }

    @Test
    fun helpersNameStatesAndSizeFields() {
        // State 3 maps to "PLAYING"; an unmapped 9 yields the text "null", not a null reference.
        assertEquals(listOf("PLAYING", "null"), listOf(TypedDispatcher.playbackStateName(3), TypedDispatcher.playbackStateName(9)))
        // The Int argument is boxed, so its class name is java.lang.Integer, followed directly by
        // the suffix.
        assertEquals("java.lang.Integer!", TypedDispatcher.classNameWithSuffix(1, "!"))
        assertEquals(2 + 1 + 2, TypedDispatcher.adsEncodedSizeSum(300, 1, 2))
        assertEquals(mapOf("k" to "v"), TypedDispatcher.singletonMap("k", "v"))
    }
}
