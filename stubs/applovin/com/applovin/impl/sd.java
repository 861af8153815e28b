/* Stand-in for an AppLovin SDK internal (obfuscated sd), with only the members the project calls. */
package com.applovin.impl;

import android.os.Bundle;

public class sd {
    public static class d_2 {
        public static o2_2 b(Bundle bundle) {
            return new o2_2();
        }
    }
}
