/* Stand-in for an ironSource SDK internal class (obfuscated name com.ironsource.ur). */
package com.ironsource;

public class ur {
    public static final A a = new A();

    public static class A {
        public void b(mr target, ir payload) {
        }
    }
}
