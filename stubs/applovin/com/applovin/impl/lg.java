/* Stand-in for an AppLovin SDK internal (obfuscated lg), with the member the code calls. */
package com.applovin.impl;

public class lg {
    public static void g(lg owner, String type, Runnable action) {
    }
}
