/*
 * Names each new thread with a fixed prefix plus a shared counter.
 */
package app.tasks

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Factory for threads for [java.util.concurrent.Executor].
 *
 */
class WorkThreadFactory(@JvmField val useTaskPrefix: Boolean) : ThreadFactory {
    @JvmField
    val counter = AtomicInteger(0)
    /**
     * The counter starts at 0 and is incremented before use, so threads are numbered from 1, as in
     * WM.task-1. One counter serves every thread this factory makes.
     */
    override fun newThread(runnable: Runnable): Thread {
        val prefix = if (useTaskPrefix) "WM.task-" else "androidx.work-"
        return Thread(runnable, prefix + counter.incrementAndGet())
    }
}
