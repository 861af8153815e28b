/*
 * Stand-in for androidx.work.WorkerFactory as the code extends it: a factory whose hook is
 * onWorkerCreate. It creates no worker itself, so WorkManager falls back to its default
 * (reflective) creation.
 */
package app.tasks

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

abstract class WorkerFactoryBase : WorkerFactory() {
    abstract fun onWorkerCreate(appContext: Context, workerClassName: String, workerParameters: WorkerParameters)

    final override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        onWorkerCreate(appContext, workerClassName, workerParameters)
        return null
    }
}
