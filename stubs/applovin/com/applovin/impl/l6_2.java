/* Stand-in for an AppLovin SDK internal (obfuscated l6), with only the members the project calls. */
package com.applovin.impl;

import android.os.Bundle;

public class l6_2 {
    public static class f_2 extends o2_2 {
        public static f_2 b(Bundle bundle) {
            return new f_2();
        }
    }
}
