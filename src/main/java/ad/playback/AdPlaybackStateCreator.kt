/*
 * Checks single values and list sizes by the integer type given at construction, and rebuilds an
 * ExoPlayer AdPlaybackState.AdGroup from a Bundle. The type only affects the two validators;
 * fromBundle ignores it.
 */
package ad.playback

import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import media.BundleSerializable
import validation.ListValidator
import validation.ValueValidator

// A single class serving several validators and a bundle creator; the type picks which check applies.
class AdPlaybackStateCreator(@JvmField val type: Int) : ValueValidator, ListValidator, BundleSerializable.Creator {

    /**
     * Casts obj without checking, so a value of the wrong boxed type throws ClassCastException;
     * for example, type 2 accepts 0.5 and rejects 1.5.
     */
    override fun isValidValue(obj: Any): Boolean {
        return when (type) {
            2, 6 -> {
                val doubleValue = obj as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            // Types 3, 16 and 20 reject zero, while every other type accepts it, so type 0 with 0L
            // passes.
            3, 16, 20 -> (obj as Long) > 0L
            else -> (obj as Long) >= 0L
        }
    }

    /**
     * Keys that are absent read as 0 or false, and absent arrays become empty arrays, so the
     * AdGroup constructor never receives null.
     */
    override fun fromBundle(bundle: Bundle): BundleSerializable {
        val j2 = bundle.getLong(AdPlaybackState.AdGroup.FIELD_TIME_US)
        val i = bundle.getInt(AdPlaybackState.AdGroup.FIELD_COUNT)
        val i2 = bundle.getInt(AdPlaybackState.AdGroup.FIELD_ORIGINAL_COUNT)
        val parcelableArrayList = bundle.getParcelableArrayList<Uri>(AdPlaybackState.AdGroup.FIELD_URIS)
        val intArray = bundle.getIntArray(AdPlaybackState.AdGroup.FIELD_STATES)
        val longArray = bundle.getLongArray(AdPlaybackState.AdGroup.FIELD_DURATIONS_US)
        return AdPlaybackState.AdGroup(
            j2, i, i2,
            intArray ?: IntArray(0),
            parcelableArrayList?.toArray(arrayOfNulls<Uri>(0)) ?: arrayOfNulls<Uri>(0),
            longArray ?: LongArray(0),
            bundle.getLong(AdPlaybackState.AdGroup.FIELD_CONTENT_RESUME_OFFSET_US),
            bundle.getBoolean(AdPlaybackState.AdGroup.FIELD_IS_SERVER_SIDE_INSERTED)
        )
    }

    /**
     * Type 1 needs at least two items and any other type needs one, so an empty list always fails.
     */
    override fun isValid(intList: List<*>): Boolean {
        return when (type) {
            1 -> intList.size >= 2
            else -> intList.size >= 1
        }
    }

    companion object {
        @JvmStatic
        fun concat(s: String?, s1: String?): StringBuilder {
            return StringBuilder().append(s).append(s1)
        }
    }
}
