/* Stand-in for datatransport's SynchronizationGuard under its obfuscated name; a_2 is its CriticalSection. */
package P3;

public interface b_2 {
    /** CriticalSection. */
    interface a_2<T> {
        T execute();
    }
}
