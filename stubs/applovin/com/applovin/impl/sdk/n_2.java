/* Stand-in for an AppLovin SDK internal (obfuscated sdk.n: its logger), with only the members the project calls. */
package com.applovin.impl.sdk;

import android.util.Log;

public class n_2 {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
