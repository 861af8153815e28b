/* Stand-in for the AppLovin SDK: b_2, with only the members the project calls. */
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 task) {}
}
