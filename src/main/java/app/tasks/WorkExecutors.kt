/*
 * Builds the fixed thread pool that runs work, sized from the processor count, with threads named
 * by WorkThreadFactory.
 */
package app.tasks

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object WorkExecutors {

    @JvmStatic
    fun createThreadPool(useTaskPrefix: Boolean): ExecutorService {
        val threadFactory = WorkThreadFactory(useTaskPrefix)
        val processors = Runtime.getRuntime().availableProcessors()
        // The pool size is processors minus one, clamped to 2..4. One or two cores give 2, four
        // cores give 3, and eight cores give 4.
        return Executors.newFixedThreadPool(
            MAX_THREADS.coerceAtMost(MIN_THREADS.coerceAtLeast(processors - 1)),
            threadFactory
        )
    }

    private const val MAX_THREADS = 4
    private const val MIN_THREADS = 2
}
