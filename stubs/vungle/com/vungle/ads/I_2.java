/* Stand-in for a Vungle SDK internal class (obfuscated name com.vungle.ads.I_2). */
package com.vungle.ads;

public class I_2 {
    public static final B b = new B();

    public static class B {
        public void c(I_2 self, g0_2 value) {
        }
    }
}
