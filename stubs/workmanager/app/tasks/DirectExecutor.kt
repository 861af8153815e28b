/* Stand-in for WorkManager's DirectExecutor (internal there): runs each command on the calling thread. */
package app.tasks

import java.util.concurrent.Executor

enum class DirectExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}
