/* Stand-in for the AppLovin SDK: rg, with only the members the project calls. */
package com.applovin.impl;

public class rg {
    public static void s(rg task) {}
}
