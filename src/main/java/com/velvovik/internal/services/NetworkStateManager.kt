/*
 * Reports the device's connectivity through the system ConnectivityManager. Without a context, or
 * when a system call throws, getState gives null and connectionType gives 0, yet isConnected and
 * isOnline still give true.
 */
package com.velvovik.internal.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler

/** Network state of the device; without a context it knows nothing and counts as online. */
internal class NetworkStateManager(context: Context?, handler: Handler?) {
    private val connectivity = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    fun getState(): NetworkCapabilities? {
        val manager = connectivity ?: return null
        return try {
            manager.getNetworkCapabilities(manager.activeNetwork)
        } catch (e: Throwable) {
            null
        }
    }

    fun isConnected(): Boolean {
        // No manager or a failing call counts as connected, the opposite of getState, which gives
        // null in those cases.
        val manager = connectivity ?: return true
        return try {
            @Suppress("DEPRECATION")
            manager.activeNetworkInfo?.isConnected == true
        } catch (e: Throwable) {
            true
        }
    }

    val isOnline: Boolean
        get() = isConnected()

    /** OpenRTB connection type: 0 unknown, 2 wifi, 3 cellular. */
    fun connectionType(): Int {
        val state = getState() ?: return 0
        // A network that has both the wifi and the cellular transport gives 2, because wifi is
        // checked first.
        return when {
            state.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 2
            state.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 3
            else -> 0
        }
    }
}
