/* Stand-in for an ironSource SDK internal class (obfuscated name com.ironsource.nu). */
package com.ironsource;

public class nu {
    public static void c(nu self, String value) {
    }
}
