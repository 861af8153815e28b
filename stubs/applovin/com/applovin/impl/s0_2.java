/* Stand-in for an AppLovin SDK internal (obfuscated s0), with only the members the project calls. */
package com.applovin.impl;

public class s0_2 {
    public static class a_2 {
    }
}
