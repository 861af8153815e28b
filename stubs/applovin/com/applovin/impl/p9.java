/* Stand-in for the AppLovin SDK: p9, with only the members the project calls. */
package com.applovin.impl;

public class p9 {
    public static void A(p9 task) {}
}
