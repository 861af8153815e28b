/* Stand-in for the AppLovin SDK: f_2, with only the members the project calls. */
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(f_2 task) {}
}
