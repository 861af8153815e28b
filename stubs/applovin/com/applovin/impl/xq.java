/* Stand-in for an AppLovin SDK internal (obfuscated xq), with only the members the project calls. */
package com.applovin.impl;

public class xq {
    public static o2_2 b(android.os.Bundle bundle) {
        return new o2_2();
    }
}
