/* Stand-in for the exchange's rendering library: g_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.utils.helpers;

public class g_2 {
    public String a;
    public State b = new State();
    public Exposure c = new Exposure();
    public android.graphics.Rect d = new android.graphics.Rect();

    public static class State {
        public boolean c;
        public float b;
        public long d = Long.MIN_VALUE;
        public long a_6;
    }

    public static class Exposure {
        public java.lang.ref.WeakReference<android.view.View> a;
        public android.graphics.Rect b = new android.graphics.Rect();
        public java.util.ArrayList<android.graphics.Rect> c = new java.util.ArrayList<>();

        public boolean d(android.view.ViewGroup parent, android.view.View view) {
            return parent != null;
        }
    }
}
