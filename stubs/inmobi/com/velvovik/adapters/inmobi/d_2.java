/* Stand-in for the project adapter class this obfuscated name stands for (joined with the network adapters), with only the members the project calls. */
package com.velvovik.adapters.inmobi;

public final class d_2 {
    public static int a(com.inmobi.ads.InMobiAdRequestStatus status) {
        return 0;
    }
}
