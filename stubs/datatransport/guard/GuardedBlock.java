/* Stand-in for datatransport's SynchronizationGuard.CriticalSection, under the name the code uses. */
package guard;

public interface GuardedBlock {
    Object execute();
}
