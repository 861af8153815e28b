/* Stand-in for the AppLovin SDK: d_2, with only the members the project calls. */
package com.applovin.impl.sdk;

public class d_2 {
    public static void c(d_2 task) {}
}
