/* Stand-in for library pieces the project ships: CallbacksCleanupRunnable, with only the members the project calls. */
package compat;

public class CallbacksCleanupRunnable implements Runnable {
    private final android.app.Application application;
    private final ActivityRecreator.LifecycleCheckCallbacks callbacks;

    public CallbacksCleanupRunnable(android.app.Application application, ActivityRecreator.LifecycleCheckCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
