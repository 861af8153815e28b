/* Stand-in for an AppLovin SDK internal (obfuscated ki), with only the members the project calls. */
package com.applovin.impl;

import android.os.Bundle;

public class ki {
    public static o2_2 c(Bundle bundle) {
        return new o2_2();
    }
}
