/* Stand-in for an ad SDK's view detector: checks every second (DispatchRunnableTwo kind 10) until the view
   was seen twice, then calls back once. */
package visibility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

import app.dispatch.DispatchRunnableTwo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ViewDetector {
    public int tickCount;
    public Object handler = new Handler(Looper.getMainLooper());
    public Object task;

    public ViewDetector(View view, Function0<Unit> onVisible) {
        task = new DispatchRunnableTwo(new WeakReference<>(view), this, onVisible, 10);
    }

    public void start() {
        ((Handler) handler).post((Runnable) task);
    }
}
