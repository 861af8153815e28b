/* Stand-in for the exchange's rendering library: a_2, with only the members the project calls. */
package com.velvovik.adapters.exchange.rendering.utils.exposure;

public class a_2 {
    public float a;
    public android.graphics.Rect b = new android.graphics.Rect();
    public java.util.List<android.graphics.Rect> c = new java.util.ArrayList<>();

    public a_2() {}

    public a_2(int kind) {}
}
