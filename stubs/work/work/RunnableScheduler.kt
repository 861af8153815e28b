/* Stand-in for WorkManager's DefaultRunnableScheduler under the names the code calls: runs a Runnable after a delay on the main looper. */
package work

import androidx.work.impl.DefaultRunnableScheduler

class RunnableScheduler {
    private val scheduler = DefaultRunnableScheduler()

    fun schedule(runnable: Runnable, delayMillis: Long) = scheduler.scheduleWithDelay(delayMillis, runnable)

    fun cancel(runnable: Runnable) = scheduler.cancel(runnable)
}
