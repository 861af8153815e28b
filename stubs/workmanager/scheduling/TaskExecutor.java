/* Stand-in for androidx.work.impl.utils.taskexecutor.TaskExecutor, as the executor the code hands work to. */
package scheduling;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
