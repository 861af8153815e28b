/* Stand-in for library pieces the project ships: ActivityRecreator, with only the members the project calls. */
package compat;

public final class ActivityRecreator {
    public static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public static final java.lang.reflect.Field mainThreadField = field("mMainThread");
    public static final java.lang.reflect.Field tokenField = field("mToken");
    /**
     * These three methods are fixed null in this stub, while the library's ActivityRecreator looks
     * them up by reflection on ActivityThread.
     */
    public static final java.lang.reflect.Method stopMethod = null;
    public static final java.lang.reflect.Method legacyStopMethod = null;
    public static final java.lang.reflect.Method relaunchMethod = null;

    private static java.lang.reflect.Field field(String name) {
        try {
            java.lang.reflect.Field f = android.app.Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    public static class LifecycleCheckCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
        public LifecycleCheckCallbacks(android.app.Activity activity) {}
        @Override public void onActivityCreated(android.app.Activity a, android.os.Bundle b) {}
        @Override public void onActivityStarted(android.app.Activity a) {}
        @Override public void onActivityResumed(android.app.Activity a) {}
        @Override public void onActivityPaused(android.app.Activity a) {}
        @Override public void onActivityStopped(android.app.Activity a) {}
        @Override public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) {}
        @Override public void onActivityDestroyed(android.app.Activity a) {}
    }
}
