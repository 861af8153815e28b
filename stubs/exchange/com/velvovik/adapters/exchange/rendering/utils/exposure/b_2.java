/* Stand-in for the exchange's rendering library: b_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.utils.exposure;

public final class b_2 {
    public static void b(android.graphics.Rect cut, java.util.ArrayList<android.graphics.Rect> from, java.util.ArrayList<android.graphics.Rect> into, int mode) {}
}
