/* Stand-in for the AppLovin SDK: u9, with only the members the project calls. */
package com.applovin.impl;

public class u9 {
    public static void A(u9 task) {}
}
