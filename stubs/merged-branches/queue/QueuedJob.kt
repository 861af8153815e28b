/*
 * Plain stand-in for a queued job, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package queue

class QueuedJob {
    companion object {
        @JvmStatic
        fun run(job: QueuedJob) {}
    }
}
