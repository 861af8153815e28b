/*
 * Adds a suppressed exception to a cause, choosing the route from the Android SDK level read by
 * reflection.
 */
package compat

import platform.PlatformSupport

public open class ThrowableSuppressor : PlatformSupport() {

    public object SdkVersion {

        @JvmField
        val sdkInt: Int? =
            try {
                val buildClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = buildClass.getField("SDK_INT")
                sdkIntField.get(null) as? Int
            } catch (_: Throwable) {
                null
            }?.takeIf { it > 0 }
    }

    final override fun addSuppressed(cause: Throwable, exception: Throwable): Unit =
        when {
            // Only a known SDK level below 19 goes to the superclass; an unreadable, missing or
            // non-positive level leaves sdkInt null and takes the direct Throwable.addSuppressed
            // call.
            SdkVersion.sdkInt != null && SdkVersion.sdkInt < 19 -> super.addSuppressed(cause, exception)
            else -> (cause as java.lang.Throwable).addSuppressed(exception)
        }
}
