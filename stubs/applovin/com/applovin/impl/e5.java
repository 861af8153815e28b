/* Stand-in for the AppLovin SDK: e5, with only the members the project calls. */
package com.applovin.impl;

public class e5 {
    public static void c(android.content.Context context) {}
}
