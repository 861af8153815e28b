/* Stand-in for androidx.work.impl.utils.taskexecutor.SerialExecutor: the task executor the code casts to. */
package concurrency;

public interface SerialExecutor extends scheduling.TaskExecutor {
}
