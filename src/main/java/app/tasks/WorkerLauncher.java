package app.tasks;

/**
 * Starts a worker by queuing a kind-0 TaskRunnable on the executor. The completer passed in is
 * finished by that runnable, not here.
 */
public final class WorkerLauncher implements futures.FutureAdapter.Resolver {
    public final scheduling.TaskExecutor executor;
    public final androidx.work.Tracer taskRunner;
    public final String workId;
    public final kotlin.jvm.functions.Function0 workerFactory;
    public final androidx.lifecycle.MutableLiveData lifecycleOwner;

    public WorkerLauncher(
            scheduling.TaskExecutor executor,
            androidx.work.Tracer taskRunner,
            String workId,
            kotlin.jvm.functions.Function0 workerFactory,
            androidx.lifecycle.MutableLiveData lifecycleOwner) {
        this.executor = executor;
        this.taskRunner = taskRunner;
        this.workId = workId;
        this.workerFactory = workerFactory;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object startWork(futures.FutureAdapter.Completer callback) {
        // The argument order must match the kind-0 branch of TaskRunnable.run, which casts each
        // context slot by position.
        TaskRunnable runnable = new TaskRunnable(
            taskRunner,
            workId,
            workerFactory,
            lifecycleOwner,
            callback,
            0
        );
        ((concurrency.SerialExecutor) executor).execute(runnable);
        // Returns at once. The outcome reaches the caller only through the completer.
        return kotlin.Unit.INSTANCE;
    }
}
