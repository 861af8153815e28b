/* Stand-in for an ironSource SDK internal class (obfuscated name com.ironsource.u5_2). */
package com.ironsource;

public class u5_2 {
    public static void K(u5_2 self, kv value) {
    }
}
