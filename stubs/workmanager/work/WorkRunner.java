/* Stand-in for WorkManager's WorkManagerImpl under the name the code uses. */
package work;

import androidx.work.impl.WorkManagerImpl;

public class WorkRunner {
    public final WorkManagerImpl workManager;

    public WorkRunner(WorkManagerImpl workManager) {
        this.workManager = workManager;
    }
}
