/* Stand-in for the AppLovin SDK: t9, with only the members the project calls. */
package com.applovin.impl;

public class t9 {
    public static void G(t9 task) {}
}
