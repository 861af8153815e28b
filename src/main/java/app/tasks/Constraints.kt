package app.tasks

import android.annotation.SuppressLint
import android.net.Uri
import androidx.work.NetworkType

/**
 * A container that holds conditions for when a work request is eligible to run.  For example,
 * a Work request could be constrained to run only if the device is connected to a WIFI network
 * and if the device is charging.
 *
 */
class Constraints {
    /**
     * The wrapped network request for this [Constraints]
     */
    @JvmField
    val requestWrapper: K2.m_2

    /**
     * The [NetworkType] for this [Constraints]
     */
    @JvmField
    val requiredNetworkType: NetworkType

    /**
     * @return Whether this request requires the device be charging
     */
    @JvmField
    val requiresCharging: Boolean

    /**
     * @return Whether this request requires the device be idle
     */
    @JvmField
    val requiresDeviceIdle: Boolean

    /**
     * @return Whether this request requires the battery not to be low
     */
    @JvmField
    val requiresBatteryNotLow: Boolean

    /**
     * @return Whether this request requires that the device's available storage is not low.
     */
    @JvmField
    val requiresStorageNotLow: Boolean

    /**
     * @return The minimum allotment of time in milliseconds to wait after a Content URIs change
     * before work is scheduled.
     */
    @JvmField
    val contentTriggerUpdateDelayMillis: Long

    /**
     * @return The maximum amount of time in milliseconds to wait before work is scheduled,
     * regardless of whether the content has changed again.
     */
    @JvmField
    val contentTriggerMaxDelayMillis: Long

    /**
     * @return Content URIs to trigger work on if they change.
     */
    @JvmField
    val contentUriTriggers: Set<ContentUriTrigger>

    /**
     * No network requirement, no device conditions, -1 for both delays and no URI triggers. NONE
     * is built this way.
     */
    constructor() : this(
        K2.m_2(null),
        NetworkType.NOT_REQUIRED,
        false,
        false,
        false,
        false,
        -1L,
        -1L,
        emptySet()
    )

    @SuppressLint("NewApi")
    constructor(other: Constraints) {
        requiredNetworkType = other.requiredNetworkType
        requiresCharging = other.requiresCharging
        requiresDeviceIdle = other.requiresDeviceIdle
        requiresBatteryNotLow = other.requiresBatteryNotLow
        requiresStorageNotLow = other.requiresStorageNotLow
        contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis
        contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis
        contentUriTriggers = other.contentUriTriggers
        this.requestWrapper = other.requestWrapper
    }

    constructor(
        requestWrapper: K2.m_2,
        requiredNetworkType: NetworkType,
        requiresCharging: Boolean,
        requiresDeviceIdle: Boolean,
        requiresBatteryNotLow: Boolean,
        requiresStorageNotLow: Boolean,
        contentUpdateDelayMillis: Long,
        contentMaxDelayMillis: Long,
        contentUriTriggers: Set<ContentUriTrigger>
    ) {
        this.requestWrapper = requestWrapper
        this.requiredNetworkType = requiredNetworkType
        this.requiresCharging = requiresCharging
        this.requiresDeviceIdle = requiresDeviceIdle
        this.requiresBatteryNotLow = requiresBatteryNotLow
        this.requiresStorageNotLow = requiresStorageNotLow
        contentTriggerUpdateDelayMillis = contentUpdateDelayMillis
        contentTriggerMaxDelayMillis = contentMaxDelayMillis
        // The trigger set is stored as given, so later changes to it show through here.
        this.contentUriTriggers = contentUriTriggers
    }

    @SuppressLint("NewApi")
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }

        val that = o as Constraints
        if (requiresCharging != that.requiresCharging) {
            return false
        }
        if (requiresDeviceIdle != that.requiresDeviceIdle) {
            return false
        }
        if (requiresBatteryNotLow != that.requiresBatteryNotLow) {
            return false
        }
        if (requiresStorageNotLow != that.requiresStorageNotLow) {
            return false
        }
        if (contentTriggerUpdateDelayMillis != that.contentTriggerUpdateDelayMillis) {
            return false
        }
        if (contentTriggerMaxDelayMillis != that.contentTriggerMaxDelayMillis) {
            return false
        }
        // Wrappers count as equal when their a fields are equal, which matches hashCode.
        if (requestWrapper.a != that.requestWrapper.a) {
            return false
        }
        // Network types are compared by reference.
        return if (requiredNetworkType !== that.requiredNetworkType) {
            false
        } else contentUriTriggers == that.contentUriTriggers
    }

    @SuppressLint("NewApi")
    override fun hashCode(): Int {
        var result = requiredNetworkType.hashCode()
        result = 31 * result + (if (requiresCharging) 1 else 0)
        result = 31 * result + (if (requiresDeviceIdle) 1 else 0)
        result = 31 * result + (if (requiresBatteryNotLow) 1 else 0)
        result = 31 * result + (if (requiresStorageNotLow) 1 else 0)
        // Folds the long into the hash the way Long.hashCode does. For -1L the low half is 0, so
        // the default delay adds nothing.
        result = (
                31 * result +
                        (contentTriggerUpdateDelayMillis xor (contentTriggerUpdateDelayMillis ushr 32))
                ).toInt()
        result = (
                31 * result +
                        (contentTriggerMaxDelayMillis xor (contentTriggerMaxDelayMillis ushr 32))
                ).toInt()
        result = 31 * result + contentUriTriggers.hashCode()
        result = 31 * result + if (requestWrapper.a != null) requestWrapper.a.hashCode() else 0
        return result
    }

    @SuppressLint("NewApi")
    override fun toString(): String {
        // The wrapper is not printed, so the text ends with ", }".
        return "Constraints{" +
                "requiredNetworkType=" + requiredNetworkType +
                ", requiresCharging=" + requiresCharging +
                ", requiresDeviceIdle=" + requiresDeviceIdle +
                ", requiresBatteryNotLow=" + requiresBatteryNotLow +
                ", requiresStorageNotLow=" + requiresStorageNotLow +
                ", contentTriggerUpdateDelayMillis=" + contentTriggerUpdateDelayMillis +
                ", contentTriggerMaxDelayMillis=" + contentTriggerMaxDelayMillis +
                ", contentUriTriggers=" + contentUriTriggers +
                ", " +
                '}'.toString()
    }

    /**
     * A wrapper for a [Uri] trigger.
     *
     */
    class ContentUriTrigger constructor(
        /** True for if a descendant of a [Uri] can trigger its parent.  */
        @JvmField val triggeredForDescendants: Boolean,
        /** The [Uri] of the trigger.  */
        @JvmField val uri: Uri
    ) {

        /**
         * Triggers are equal only when both the URI and the descendants flag match, consistent
         * with hashCode.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o == null || javaClass != o.javaClass) {
                return false
            }
            val that = o as ContentUriTrigger

            return if (triggeredForDescendants != that.triggeredForDescendants) {
                false
            } else uri == that.uri
        }

        override fun hashCode(): Int {
            var result = uri.hashCode()
            result = 31 * result + triggeredForDescendants.hashCode()
            return result
        }
    }

    companion object {
        /**
         * A set of default [Constraints] for units of work.
         */
        @JvmField
        val NONE = Constraints()
    }
}
