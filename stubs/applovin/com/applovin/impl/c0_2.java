/* Stand-in for an AppLovin SDK internal (obfuscated c0: the debugger ad unit list), with only the members the project calls. */
package com.applovin.impl;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class c0_2 {
    public static void b(z_2 adUnit, com.applovin.impl.sdk.j_2 sdk, MaxDebuggerAdUnitDetailActivity activity) {}
}
