/* Stand-in for the AppLovin SDK: r0_2, with only the members the project calls. */
package com.applovin.impl;

public class r0_2 {
    public static void G(s0_2.a_2 listener, mc manager, td task, s0_2 item) {}
}
