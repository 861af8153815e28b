/* Stand-in for DivKit's background executor for lazy dependencies. */
package core

import java.util.concurrent.Executors
import java.util.concurrent.Future

object Tasks {
    private val executor = Executors.newSingleThreadExecutor()

    fun submit(supplier: () -> Any?): Future<Any?> = executor.submit<Any?> { supplier() }
}
