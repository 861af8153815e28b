/* Stand-in for datatransport's SynchronizationGuard, for its CriticalSection under the name the code uses. */
package sync;

public final class Guard {
    public interface Section extends guard.GuardedBlock {
    }
}
