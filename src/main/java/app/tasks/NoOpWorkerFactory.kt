package app.tasks

import android.content.Context
import androidx.work.WorkerParameters

/**
 * [WorkerFactoryBase] whose [onWorkerCreate] does nothing.
 */
object NoOpWorkerFactory : WorkerFactoryBase() {

  override fun onWorkerCreate(
    appContext: Context,
    workerClassName: String,
    workerParameters: WorkerParameters
  ) {
    // No op
  }
}
