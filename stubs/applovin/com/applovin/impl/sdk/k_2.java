/* Stand-in for the AppLovin SDK: k_2, with only the members the project calls. */
package com.applovin.impl.sdk;

public class k_2 {
    public static void b(k_2 task) {}
}
