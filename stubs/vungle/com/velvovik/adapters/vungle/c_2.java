/* Stand-in for the project adapter class this obfuscated name stands for (joined with the network adapters), with only the members the project calls. */
package com.velvovik.adapters.vungle;

public class c_2 {
    public com.vungle.ads.NativeAd v;
    public android.view.View u;
    public d_2 w;

    public com.cleversolutions.ads.AdSize getSize() {
        return com.cleversolutions.ads.AdSize.BANNER;
    }
}
