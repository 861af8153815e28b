/* Stand-in for WorkManager's SerialExecutorImpl: runs queued commands one after another on an executor. */
package executors

import java.util.ArrayDeque
import java.util.concurrent.Executor

class QueueExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.add(scheduling.DispatchRunnable(-1, command, this))
        if (active == null) runNext()
    }

    /** Hands the next queued command to the executor, or marks the queue idle. */
    @Synchronized
    fun runNext() {
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
