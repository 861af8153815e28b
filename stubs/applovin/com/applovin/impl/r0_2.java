/* Stand-in for an AppLovin SDK internal (obfuscated r0), with only the members the project calls. */
package com.applovin.impl;

public class r0_2 {
    public static void f0(s0_2.a_2 listener, xq task, s0_2 state) {}

    public static void G(s0_2.a_2 listener, mc manager, td task, s0_2 item) {}
}
