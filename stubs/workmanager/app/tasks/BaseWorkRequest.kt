/*
 * Stand-in for androidx.work.WorkRequest (its constructor and its Builder's id, workSpec and tags
 * are internal there): a request keeps its id, its WorkSpec and its tags; the Builder starts them
 * from the worker class (a random id, a spec naming the class, the class name as first tag).
 */
package app.tasks

import java.util.UUID
import androidx.work.impl.model.WorkSpec

abstract class BaseWorkRequest(val id: UUID, val workSpec: WorkSpec, val tags: Set<String?>?) {
    abstract class Builder<B : Builder<B, W>, W : BaseWorkRequest>(workerClass: Class<*>) {
        var id: UUID = UUID.randomUUID()
        var workSpec = WorkSpec(id.toString(), workerClass.name)
        val tags: MutableSet<String> = mutableSetOf(workerClass.name)

        abstract fun build(): W
    }
}
