/* Stand-in for an unidentified library piece the merged runnables name: the load step of a load request. */
package dispatch;

public class LoadRunnable implements Runnable {
    public final loading.LoadRequest request;
    public final int kind;

    public LoadRunnable(loading.LoadRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {}
}
