/* Stand-in for an AppLovin SDK internal (obfuscated z6), with only the members the project calls. */
package com.applovin.impl;

public class z6_2 {
    public static class a_2 {
        public void c() {}
    }
}
