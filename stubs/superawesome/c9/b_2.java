/* Stand-in for the SuperAwesome SDK: c9.b_2, its ad loader with the request's parameters
   (position, skip, start delay, instl, playback, options r, size s x t). a(listener) loads the
   listener's placement: it answers on the main thread with a plain placeholder ad. */
package c9;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    public interface Listener {
        void a(b_2 loader);
    }

    public final Context context;
    public Object d;
    public Object configuration;
    public int n, q, m, o, p, s, t;
    public b9.a_2 r;

    public b_2(Context context) {
        this.context = context;
    }

    public void b(Object configuration) {
        this.configuration = configuration;
    }

    public void a(Object listener) {
        new Handler(Looper.getMainLooper()).post(() -> ((Listener) listener).a(this));
    }
}
