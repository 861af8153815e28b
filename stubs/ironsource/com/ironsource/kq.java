/* Stand-in for an ironSource SDK internal class (obfuscated name com.ironsource.kq). */
package com.ironsource;

public class kq {
    public static void c(kq self, mj value) {
    }
}
