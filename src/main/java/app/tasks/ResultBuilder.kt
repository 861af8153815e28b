/*
 * Declares one hook that turns an optional result list into WorkManager Data.
 */
package app.tasks

abstract class ResultBuilder {
    abstract fun buildResult(results: ArrayList<Any?>?): androidx.work.Data?
}
