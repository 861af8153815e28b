/* Stand-in for library pieces the project ships: CallbacksTokenRunnable, with only the members the project calls. */
package compat;

public class CallbacksTokenRunnable implements Runnable {
    public CallbacksTokenRunnable(ActivityRecreator.LifecycleCheckCallbacks callbacks, Object token) {}

    /**
     * Empty here; the androidx runnable stores the token in the callbacks.
     */
    @Override
    public void run() {}
}
