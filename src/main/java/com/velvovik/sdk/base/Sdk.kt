package com.velvovik.sdk.base

import android.os.HandlerThread
import android.os.Looper
import com.velvovik.internal.impl.CasThreadFactory
import com.velvovik.internal.impl.SdkCore
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The SDK's threads: the main thread, one worker thread that runs the mediation's own work in
 * order, and a pool for blocking calls.
 */
internal object Sdk {

    private var mainCore: SdkCore? = null
    private var workThread: HandlerThread? = null
    private var work: SdkCore? = null

    val mainThread: SdkCore
        /**
         * The cached core is reused only while it is on the main looper; otherwise a new one
         * replaces it.
         */
        @Synchronized get() = mainCore?.takeIf { it.looper == Looper.getMainLooper() }
            ?: SdkCore(Looper.getMainLooper()).also { mainCore = it }

    /** The worker thread, started again if its looper has quit. */
    val workHandler: SdkCore
        @Synchronized get() {
            val current = work
            // A dead worker thread gets a new thread and a new core; the old core is dropped.
            if (current != null && workThread?.isAlive == true) return current
            val thread = HandlerThread("CASHandler")
            thread.start()
            workThread = thread
            return SdkCore(thread.looper).also { work = it }
        }

    /**
     * Made on first use; idle threads from CasThreadFactory are reused.
     */
    val executor: ExecutorService by lazy { Executors.newCachedThreadPool(CasThreadFactory()) }

    val handler: SdkCore get() = mainThread
    val main: SdkCore get() = mainThread
    val core: SdkCore get() = mainThread
    val worker: SdkCore get() = workHandler
    val scheduler: SdkCore get() = workHandler

    fun post(task: Runnable) {
        // post, execute and scheduleRun all queue on the worker thread and run in order.
        workHandler.post(task)
    }

    fun execute(task: Runnable) {
        workHandler.post(task)
    }

    fun scheduleRun(task: Runnable) {
        workHandler.post(task)
    }

    /** The main-thread form: the adapters' destroyMainThread and the completion event. */
    fun postDelayed(delay: Long, task: Runnable) {
        mainThread.schedule(delay.toInt(), task)
    }

    /**
     * Mind the overload: a Long delay runs on the main thread, an Int delay on the worker.
     */
    fun postDelayed(delay: Int, task: Runnable) {
        workHandler.schedule(delay, task)
    }

    fun runDelayed(delay: Int, task: Runnable) {
        workHandler.schedule(delay, task)
    }

    fun schedule(delay: Int, task: Runnable): CancellableTask? = workHandler.schedule(delay, task)

    /** Runs the task on the main thread after the current one, even when called there. */
    fun postMain(task: Runnable) {
        mainThread.post(task)
    }

    fun runOnMainThread(task: Runnable) {
        mainThread.post(0, task)
    }

    /** Drops every pending run of the task. */
    fun detach(task: Runnable) {
        // Removed from both threads, as the task may be queued on either.
        workHandler.removeCallbacks(task)
        mainThread.removeCallbacks(task)
    }
}
