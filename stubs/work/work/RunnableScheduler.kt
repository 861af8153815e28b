/* Stand-in for WorkManager's DefaultRunnableScheduler: runs a Runnable after a delay on the main looper. */
package work

import android.os.Handler
import android.os.Looper

open class RunnableScheduler(private val handler: Handler = Handler(Looper.getMainLooper())) {
    open fun schedule(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    open fun cancel(runnable: Runnable) = handler.removeCallbacks(runnable)
}
