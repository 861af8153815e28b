/* Stand-in for an AppLovin SDK internal (obfuscated a7), with only the members the project calls. */
package com.applovin.impl;

public class a7_2 {
    public interface b_2 {
        void a();

        static void d() {}
    }
}
