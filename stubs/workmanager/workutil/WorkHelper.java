/* Stand-in for WorkManager's CancelWorkRunnable.cancel (private there). */
package workutil;

import java.util.UUID;

import work.WorkRunner;

public final class WorkHelper {
    private WorkHelper() {}

    /** Cancels the work with the id and its dependents. */
    public static void cancel(WorkRunner runner, String workSpecId) {
        runner.workManager.cancelWorkById(UUID.fromString(workSpecId));
    }
}
