/*
 * Concrete work request whose Builder only supplies build(). build() passes the builder's id,
 * workSpec and tags to the constructor, and all other configuration comes from the base builder.
 */
package app.tasks

import java.util.UUID
import androidx.work.impl.model.WorkSpec

class WorkRequest(uuid: UUID, workSpec: WorkSpec, tags: Set<String?>?) :
    BaseWorkRequest(uuid, workSpec, tags) {
    class Builder(workerClass: Class<*>) :
        BaseWorkRequest.Builder<WorkRequest.Builder, WorkRequest>(workerClass) {

        override fun build(): WorkRequest {
            return WorkRequest(id, workSpec, tags)
        }
    }
}
