/*
 * Runs and schedules Runnables on one Looper. schedule runs tasks with no delay in place when
 * called on the handler's own thread, posts other delays under 50 without a handle, and sends
 * longer delays as messages whose arg1 holds the delay and returns a cancellable handle.
 * dispatchMessage passes each callback to runAction, which repeats a CancellableTask every delay
 * milliseconds for as long as it reports itself active. Errors from tasks are rethrown in test ad
 * mode and only logged otherwise.
 */
package com.velvovik.internal.impl

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.base.CancellableTask

internal class SdkCore(looper: Looper) : Handler(looper) {

    fun runAction(delay: Int, action: Runnable) {
        try {
            action.run()
            // Repeats only for delays above 40 and tasks that are still active; a task scheduled
            // with 2000 runs again every 2000 milliseconds until it cancels or clears its target.
            if (delay > 40 && (action as? CancellableTask)?.isActive() == true) {
                schedule(delay, action)
            }
        } catch (e: Throwable) {
            if (SdkServices.isTestAdMode()) throw e
            try {
                Log.e("CAS.AI", "CallHandler: " + e::class.java.name, e)
            } catch (t: Throwable) {
            }
        }
    }

    fun schedule(i: Int, runnable: Runnable): CancellableTask? {
        if (i < 50) {
            // A delay below 1 runs inline only on this handler's looper; from another thread it is
            // posted.
            if (i < 1 && getLooper() == Looper.myLooper()) {
                runAction(0, runnable)
            } else {
                post(runnable)
            }
            return null
        } else {
            // Delays of 50 or more become messages with the Runnable as callback, which lets
            // removeCallbacks find them.
            val msg = Message.obtain(this, runnable)

            val holder: CancellableTask
            if (runnable is CancellableTask) {
                holder = runnable
                holder.setHandler(this)
            } else {
                // A plain Runnable gets a mode 0 RequestTimeoutTask as its handle, so the caller
                // can cancel it.
                holder = RequestTimeoutTask(runnable, this)
            }
            // arg1 carries the delay to dispatchMessage, which hands it to runAction to decide
            // whether to repeat.
            msg.arg1 = i

            try {
                // A false result from sendMessageAtTime, or an IllegalStateException, returns no
                // handle.
                return if (sendMessageAtTime(msg, SystemClock.uptimeMillis() + i.toLong())) holder
                else {
                    Log.e("CAS.AI", "CallHandler send job failed. See warnings for information")
                    null
                }
            } catch (e: IllegalStateException) {
                Log.e("CAS.AI", "CallHandler send job failed: " + e::class.java.name, e)
                return null
            }
        }
    }

    fun post(delay: Int, runnable: Runnable) {
        schedule(delay, runnable)
    }

    fun postDelayed(delay: Int, runnable: Runnable) {
        schedule(delay, runnable)
    }

    /** Runs a show task on this handler's thread. */
    fun onRunTaskAsync(attempts: Int, task: Runnable) {
        schedule(0, task)
    }

    override fun dispatchMessage(msg: Message) {
        val callback = msg.callback
        if (callback != null) {
            // Messages without a Runnable callback are ignored.
            runAction(msg.arg1, callback)
        }
    }
}
