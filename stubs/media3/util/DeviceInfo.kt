/* Stand-in for media3's Util.SDK_INT, under the name the code uses. */
package util

object DeviceInfo {
    @JvmField
    val API_LEVEL: Int = android.os.Build.VERSION.SDK_INT
}
