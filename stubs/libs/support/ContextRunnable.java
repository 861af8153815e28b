/* Stand-in for library pieces the project ships: ContextRunnable, with only the members the project calls. */
package support;

public class ContextRunnable implements Runnable {
    public ContextRunnable(android.content.Context context, int kind) {}

    @Override
    public void run() {}
}
