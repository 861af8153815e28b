/* Stand-in for an AppLovin SDK internal (obfuscated co), with only the members the project calls. */
package com.applovin.impl;

import android.os.Bundle;

public class co extends o2_2 {
    public static co d(Bundle bundle) {
        return new co();
    }
}
