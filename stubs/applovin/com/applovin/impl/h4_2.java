/* Stand-in for the AppLovin SDK: h4_2, with only the members the project calls. */
package com.applovin.impl;

public class h4_2 {
    public static class b_2 {
    }

    public static void c(h4_2 task, android.app.Activity activity, b_2 listener) {}
}
