/* Stand-in for the project adapter class this obfuscated name stands for (joined with the network adapters), with only the members the project calls. */
package com.velvovik.adapters.vungle;

public class d_2 {
    public com.vungle.ads.NativeAd q;
    public String a, b, c, i;
    public Double h;
    public android.net.Uri e;
    public int p;

    public android.view.View o(c_2 adapter, com.cleversolutions.ads.AdSize size) {
        return null;
    }
}
