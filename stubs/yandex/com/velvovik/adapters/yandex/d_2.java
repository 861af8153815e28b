/* Stand-in for the project adapter class this obfuscated name stands for (joined with the network adapters), with only the members the project calls. */
package com.velvovik.adapters.yandex;

public class d_2 {
    public com.yandex.mobile.ads.nativeads.NativeAd q;
    public String a, b, c, i, j, k, n, o;
    public android.graphics.drawable.Drawable d, f;
    public boolean l;
    public float m;
    public int p;
    public Double h;

    public android.view.View o(e_2 load, e_2.Size size) {
        return null;
    }
}
