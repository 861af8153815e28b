/*
 * Starts a unit of work when the future adapter asks for it. It packs the tracer, label, block,
 * state and completer into a kind-0 TaskRunnable and queues it on the task executor.
 */
package app.tasks;

public final class WorkerLauncher implements futures.FutureAdapter.Resolver {
    public final scheduling.TaskExecutor executor;
    public final androidx.work.Tracer tracer;
    public final String label;
    public final kotlin.jvm.functions.Function0 block;
    public final androidx.lifecycle.MutableLiveData operationState;

    public WorkerLauncher(
            scheduling.TaskExecutor executor,
            androidx.work.Tracer tracer,
            String label,
            kotlin.jvm.functions.Function0 block,
            androidx.lifecycle.MutableLiveData operationState) {
        this.executor = executor;
        this.tracer = tracer;
        this.label = label;
        this.block = block;
        this.operationState = operationState;
    }

    @Override
    public final Object startWork(futures.FutureAdapter.Completer callback) {
        // Kind 0 selects TaskRunnable's traced-block path, so these arguments must stay in the
        // order that path casts them.
        TaskRunnable runnable = new TaskRunnable(
            tracer,
            label,
            block,
            operationState,
            callback,
            0
        );
        ((concurrency.SerialExecutor) executor).execute(runnable);
        // Returns Unit at once, and the outcome reaches the completer later from the executor.
        return kotlin.Unit.INSTANCE;
    }
}
