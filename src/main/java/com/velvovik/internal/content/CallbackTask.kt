/*
 * Delivers ad callback events on the main thread. schedule stores a type code and an argument and
 * posts this task. run then forwards them through dispatch, which maps each code to an AdCallback
 * method. Codes 4 and 7 expand into two dispatches each.
 */
package com.velvovik.internal.content

import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdInterface
import com.cleversolutions.ads.AdStatusHandler
import android.util.Log
import com.velvovik.sdk.base.Sdk

internal class CallbackTask(private val callback: AdCallback?) : Runnable {

    private var type = -1
    private var arg: Any = Unit

    /**
     * run reads these fields when it executes, so a second schedule before the first run replaces
     * the pending values. With a null callback, nothing is posted.
     */
    fun schedule(type: Int, arg: Any) {
        this.type = type
        this.arg = arg

        if (callback != null) {
            Sdk.mainThread.post(0, this)
        }
    }

    override fun run() {
        callback?.dispatch(type, arg)
    }

    companion object {

        @JvmStatic
        fun AdCallback.dispatch(type: Int, arg: Any?) {
            // Errors thrown by listener code or by a wrong argument type, such as a
            // ClassCastException, are logged and swallowed here.
            try {
                when (type) {
                    0 -> onAdClicked()
                    // nothing to deliver for these types
                    1, 2 -> Unit
                    3 -> onAdFailedToLoad(arg as String)
                    4 -> {
                        // Code 4 reports the failure through code 3 and then code 2, which
                        // delivers nothing.
                        dispatch(3, arg)
                        dispatch(2, arg)
                    }
                    5 -> onAdImpression(arg as AdInterface)
                    // Code 6 reaches only callbacks that also implement AdStatusHandler. For other
                    // callbacks it does nothing.
                    6 -> (this as? AdStatusHandler)?.onAdCompleted(arg as AdInterface)
                    7 -> {
                        dispatch(5, arg)
                        dispatch(6, arg)
                    }
                }
            } catch (e: Throwable) {
                Log.e("CAS.AI", "Callback: $type: ${e.javaClass.name}", e)
            }
        }
    }
}
