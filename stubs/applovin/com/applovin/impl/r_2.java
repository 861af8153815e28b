/* Stand-in for an AppLovin SDK internal (obfuscated r: an activity lifecycle callback), with only the members the project calls. */
package com.applovin.impl;

import android.app.Activity;

public class r_2 {
    public interface b_2 {
        void a(Activity activity);
    }
}
