/*
 * A non-blocking flag lock: tryAcquire claims it only while it is free, and release frees it for
 * the next claim.
 */
package app.core;

public final class ClaimLock {
    public boolean locked;

    public ClaimLock(int ignored) {
    }

    public final synchronized boolean tryAcquire() {
        if (locked) {
            return false;
        }
        locked = true;
        notifyAll();
        return true;
    }

    public final synchronized void release() {
        locked = false;
    }
}
