/* Stand-in for WorkManager's default foreground info resolver (a lambda there). */
package androidx.work;

public final class c_2 {
    private c_2() {}

    /** The default getForegroundInfoAsync of ListenableWorker: fails, as expedited work needs the worker's own. */
    public static Object a(futures.FutureAdapter.Completer completer) {
        completer.setException(new IllegalStateException(
                "Expedited WorkRequests require a ListenableWorker to provide an implementation for `getForegroundInfoAsync()`"));
        return "default failing getForegroundInfoAsync";
    }
}
