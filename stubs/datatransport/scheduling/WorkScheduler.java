/* Stand-in for datatransport's WorkScheduler: schedules an upload for a context. */
package scheduling;

import H3.j_2;

public interface WorkScheduler {
    void schedule(j_2 context, int attemptNumber);
}
