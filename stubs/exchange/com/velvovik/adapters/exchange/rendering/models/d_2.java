/* Stand-in for the exchange's rendering library: d_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.models;

public class d_2 {
    public java.lang.ref.WeakReference<?> c;
    public java.util.ArrayList<?> d = new java.util.ArrayList<>();
    public boolean h;
    public boolean i;
    public Listener g;
    public android.os.Handler f;
    public Runnable e;

    public interface Listener {
        void f(com.velvovik.adapters.exchange.rendering.models.internal.g_2 update);
    }

    public void b() {}
}
