/*
 * Plain stand-in for a pending job, named by a library branch of app.onboarding.TaskRunnable that nothing in the tree
 * reaches.
 */
package workers

class PendingJob {
    companion object {
        @JvmStatic
        fun run(job: PendingJob) {}
    }
}
