/* Stand-in for the AppLovin SDK: b0_2, with only the members the project calls. */
package com.applovin.impl;

import com.applovin.impl.sdk.j_2;

public class b0_2 {
    public static void d(b0_2 self, j_2 sdk, z_2 ad, kb request, cc response) {}
}
