/* Stand-in for datatransport's SynchronizationGuard: runs a critical section under
   its lock (b = runCriticalSection). */
package synchronization;

import M3.b_2;

public class SynchronizationGuard implements b_2.Work {
    @Override
    public synchronized void b(Runnable section) {
        section.run();
    }
}
