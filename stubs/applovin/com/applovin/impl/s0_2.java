/* Stand-in for the AppLovin SDK: s0_2, with only the members the project calls. */
package com.applovin.impl;

public class s0_2 {
    public static class a_2 {
    }
}
