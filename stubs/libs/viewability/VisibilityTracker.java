/* Stand-in for an ad SDK's visibility tracker: checks every second (DispatchRunnableTwo kind 2)
   whether the ad view is shown and on screen, and tells its relay. */
package viewability;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.dispatch.CallbackRelay;
import app.dispatch.DispatchRunnableTwo;

public class VisibilityTracker {
    public int ticks;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable checkTask;

    public VisibilityTracker(ViewGroup ad, CallbackRelay relay) {
        checkTask = new DispatchRunnableTwo(this, ad, relay, 2);
    }

    public void start() {
        handler.post(checkTask);
    }

    public void stop() {
        handler.removeCallbacks(checkTask);
    }

    /** Whether any part of the view is within its window. */
    public static boolean isOnScreen(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }
}
