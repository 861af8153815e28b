/* Stand-in for an ironSource SDK internal (obfuscated s5), with only the members the project calls. */
package com.ironsource;

public class s5 {
    public static i6_2 b(s5 self, boolean value) {
        return new i6_2();
    }
}
