/*
 * Implements many single-method interfaces in one class and chooses behaviour by the integer kind.
 * One instance can act as a converter, codec scorer, bundle creator, condition, operation or event
 * invoker, depending on which interface the caller uses. Only apply and invoke branch on kind;
 * score, test, transform and fromBundle behave the same for every kind. The companion holds
 * stateless string, map, logging and argument-check helpers that take everything they need as
 * parameters.
 */
package app.core

import android.os.Bundle
import app.config.IntDefaults
import codec.CodecInfo
import codec.CodecSelector
import com.applovin.impl.sdk.n_2
import com.applovin.impl.tl
import com.mbridge.msdk.foundation.controller.c_2
import com.mbridge.msdk.foundation.tools.t0_2
import convert.Converter
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import ops.Operation
import playback.PlaybackListener
import player.events.BundleConvertible
import player.events.DrmSessionSpec
import player.events.SpecMetadata
import player.listeners.PlayerEventListener
import predicates.Condition
import predicates.Conditions
import shared.Holder
import support.Mapping
import util.ListenerGroup

/**
 * kind is fixed at construction; in apply only 24 and 25 have their own branches, and in invoke
 * only 4 to 6 differ from the rest.
 */
class IntAdapter(
    val kind: Int,
) : Callbacks.EventInvoker, Converter, CodecSelector.Scorer, BundleConvertible.Creator, IntDefaults, Condition, ListenerGroup.Event, Operation, Mapping {
    /**
     * Keeps none of its arguments and always sets kind 13, which invoke treats as a
     * PlaybackListener case.
     */
    constructor(kind: Int, info: PlaybackListener.EventInfo?, flag: Boolean) : this(13)
    constructor(kind: Int, value: Any?, flag: Boolean) : this(kind)
    /**
     * Always sets kind 6, and the error-taking overload below sets kind 5, both
     * PlayerEventListener cases in invoke.
     */
    constructor(details: PlayerEventListener.Details?) : this(6)
    constructor(details: PlayerEventListener.Details?, error: Exception?) : this(5)
    /**
     * innerKind is the only argument kept, so the caller decides the kind.
     */
    constructor(info: PlaybackListener.EventInfo?, first: Any?, second: Any?, innerKind: Int) : this(innerKind)
    /**
     * Always sets kind 12, whatever label or time range is passed.
     */
    constructor(info: PlaybackListener.EventInfo?, label: String?, start: Long, end: Long) : this(12)

    companion object {
        // Maps codes 1..5; 1 becomes -1, any other value is rejected
        @JvmStatic
        fun mapCode(code: Int): Int {
            // Values 2 to 5 pass through unchanged, so mapCode(4) returns 4, while mapCode(0) or
            // mapCode(6) throws before any mapping.
            return when (code) {
                1 -> -1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> throw NullPointerException()
            }
        }

        // The result comes entirely from t0_2.a, which receives the value of c_2.n().d() and the
        // input float.
        @JvmStatic
        fun convertDimension(value: Float): Int = t0_2.a(c_2.n().d(), value)

        @JvmStatic
        fun appendMessage(error: Exception, builder: StringBuilder): String {
            // A null message is appended as the text "null", and the caller's builder keeps the
            // appended text after return.
            builder.append(error.message)
            return builder.toString()
        }

        // Appending a Class uses its toString, so "type: " with String::class.java gives "type:
        // class java.lang.String", and a null type adds "null".
        @JvmStatic
        fun concatClass(prefix: String, type: Class<*>?): String = StringBuilder(prefix).append(type).toString()

        // Nullable strings joined with + turn null into "null", so ("a", null, "b", "", "c") gives
        // "anullbc".
        @JvmStatic
        fun concat(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): String =
            first + second + third + fourth + fifth

        @JvmStatic
        fun appendAll(
            builder: StringBuilder,
            first: String?,
            second: String?,
            third: String?,
            fourth: String?,
        ): String {
            // Appends in argument order onto the caller's builder, which is mutated rather than
            // copied, and nulls become "null".
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
            return builder.toString()
        }

        @JvmStatic
        fun newBuilderChecked(value: Any?, expression: String?): StringBuilder {
            // Throws when value is null, using expression in the message; otherwise the returned
            // builder is new and empty.
            Intrinsics.checkNotNullExpressionValue(value, expression)
            return StringBuilder()
        }

        // Each call wraps a new HashMap, so callers never share a map, and single operations lock
        // on the wrapper while iteration still needs manual synchronization on it.
        @JvmStatic
        fun newSynchronizedMap(): MutableMap<Any?, Any?> = Collections.synchronizedMap(HashMap<Any?, Any?>())

        @JvmStatic
        fun logWithNumber(number: Int, prefix: String, tag: String) {
            // The message is prefix followed by the number, so "count=" and 3 give "count=3",
            // passed with tag to Logger2.logWarning.
            Logger2.logWarning(tag, StringBuilder(prefix).append(number).toString())
        }

        @JvmStatic
        fun putPair(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
            // firstKey is written before secondKey, so if both keys are equal the map ends up
            // holding secondValue.
            map[firstKey] = firstValue
            map[secondKey] = secondValue
        }

        @JvmStatic
        fun checkArguments(
            number: Number,
            holder: Holder?,
            holderName: String?,
            type: androidx.navigation.b_2<*>?,
            typeName: String?,
        ) {
            number.toInt()
            // holder is checked before type, and each check throws when its value is null, naming
            // the parameter given by holderName or typeName.
            Intrinsics.checkNotNullParameter(holder, holderName)
            Intrinsics.checkNotNullParameter(type, typeName)
        }

        @JvmStatic
        fun logConcat(prefix: String, suffix: String?, logger: n_2, tag: String?) {
            // The joined text, such as "id=" plus "7" giving "id=7", is passed with tag to
            // logger.a; a null suffix shows as "null".
            logger.a(tag, StringBuilder(prefix).append(suffix).toString())
        }
    }

    override fun apply(value: Any?): Any? {
        // The nullable cast lets null through to the chosen helper, and every kind other than 24
        // and 25 goes to B.
        val ad = value as tl?
        return when (kind) {
            24 -> com.applovin.impl.sdk.ad.b_2.G(ad)
            25 -> com.applovin.impl.sdk.ad.b_2.y(ad)
            else -> com.applovin.impl.sdk.ad.b_2.B(ad)
        }
    }

    override fun score(value: Any?): Int {
        // The cast throws unless value is a CodecInfo; a name such as "OMX.google.x" scores 1 and
        // any name without that prefix scores 0.
        return if ((value as CodecInfo).name.startsWith("OMX.google")) 1 else 0
    }

    /**
     * Accepts every value, null included, whatever the kind.
     */
    override fun test(value: Any?): Boolean {
        Conditions.ALWAYS
        return true
    }

    /**
     * Identity mapping, so 2.5 stays 2.5.
     */
    override fun transform(value: Double): Double {
        return value
    }

    override fun fromBundle(bundle: Bundle): BundleConvertible {
        // getString with a default returns "" when the key is missing or null, so the !! does not
        // fire on a missing id.
        val drmUuid = bundle.getString(DrmSessionSpec.KEY_ID, "")!!
        // Each nested section is optional: a missing bundle falls back to that part's DEFAULT or
        // EMPTY value, and a present one is rebuilt by its own CREATOR.
        val configBundle = bundle.getBundle(DrmSessionSpec.KEY_CONFIG)
        val config = if (configBundle == null) {
            DrmSessionSpec.Config.DEFAULT
        } else {
            DrmSessionSpec.Config.CREATOR.fromBundle(configBundle) as DrmSessionSpec.Config
        }
        val metadataBundle = bundle.getBundle(DrmSessionSpec.KEY_METADATA)
        val metadata = if (metadataBundle == null) {
            SpecMetadata.EMPTY
        } else {
            SpecMetadata.CREATOR.fromBundle(metadataBundle) as SpecMetadata
        }
        val clipBundle = bundle.getBundle(DrmSessionSpec.KEY_CLIP)
        val clip = if (clipBundle == null) {
            DrmSessionSpec.ClipProperties.DEFAULT
        } else {
            // The clip is parsed with Clip.CREATOR but cast to ClipProperties, so the creator's
            // result must be a ClipProperties or the cast throws.
            DrmSessionSpec.Clip.CREATOR.fromBundle(clipBundle) as DrmSessionSpec.ClipProperties
        }
        val requestBundle = bundle.getBundle(DrmSessionSpec.KEY_REQUEST)
        val request = if (requestBundle == null) {
            DrmSessionSpec.Request.DEFAULT
        } else {
            DrmSessionSpec.Request.CREATOR.fromBundle(requestBundle) as DrmSessionSpec.Request
        }
        // The constructor order differs from the read order: clip comes second, the third argument
        // is always null, and config and metadata follow.
        return DrmSessionSpec(drmUuid, clip, null, config, metadata, request)
    }

    override fun invoke(value: Any?) {
        // Kinds 4 to 6 need a PlayerEventListener and every other kind a PlaybackListener; a value
        // of another type throws ClassCastException.
        when (kind) {
            4 -> value as PlayerEventListener
            5 -> value as PlayerEventListener
            6 -> value as PlayerEventListener
            12 -> value as PlaybackListener
            13 -> value as PlaybackListener
            14 -> value as PlaybackListener
            15 -> value as PlaybackListener
            else -> value as PlaybackListener
        }
    }
}
