/* Stand-in for an AppLovin SDK internal (obfuscated o2: its shaded player's Bundleable), with only the members the project calls. */
package com.applovin.impl;

import android.os.Bundle;

public class o2_2 {
    public interface a_2 {
        o2_2 a(Bundle bundle);
    }
}
