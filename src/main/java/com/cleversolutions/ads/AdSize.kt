package com.cleversolutions.ads

import android.content.Context
import android.util.TypedValue

/**
 * Banner size in dp. Mode 0 is a fixed size, 1 full width, 2 adaptive, 3 inline.
 */
class AdSize(val width: Int, val height: Int, val mode: Int = 0) {

    val isAdaptive: Boolean
        get() = mode == 2

    /**
     * Adaptive counts as full width too, so mode 2 is true here and for isAdaptive.
     */
    fun isFullWidth(): Boolean = mode == 1 || mode == 2

    /** The standard size this one fits: 250 dp or taller is MREC, 728x90 or larger a leaderboard. */
    fun toStandard(): AdSize = when {
        // The order matters: 728x250 maps to MEDIUM_RECTANGLE, not LEADERBOARD, and 320x100 falls
        // through to BANNER.
        height >= 250 && width >= 300 -> MEDIUM_RECTANGLE
        height >= 90 && width >= 728 -> LEADERBOARD
        else -> BANNER
    }

    fun widthPixels(context: Context): Int = dpToPx(context, width)

    fun heightPixels(context: Context): Int = dpToPx(context, height)

    fun getWidthInPixels(context: Context): Int = widthPixels(context)

    fun getHeightInPixels(context: Context): Int = heightPixels(context)

    /**
     * The value is scaled by display density and then truncated: 50 dp at density 2.75 gives
     * 137.5, so 137 px.
     */
    private fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /**
     * Mode takes part in equality, so AdSize(320, 50, 2) is not BANNER even though both print as
     * (320x50).
     */
    override fun equals(other: Any?): Boolean =
        other is AdSize && width == other.width && height == other.height && mode == other.mode

    override fun hashCode(): Int = (width * 31 + height) * 31 + mode

    override fun toString(): String = "(${width}x$height)"

    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmField
        val LEADERBOARD = AdSize(728, 90)

        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)

        @JvmField
        val DEFAULT = BANNER
    }
}
