/* Stand-in for the Mintegral native content under its obfuscated name until the network adapters are joined. */
package com.velvovik.adapters.mintegral;

import com.mbridge.msdk.out.Campaign;

public class c_2 {
    public c_2(Campaign campaign, Object handler, d_2 listener) {}

    public Object o(d_2 ad, Object size) {
        return null;
    }
}
