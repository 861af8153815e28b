/* Stand-in for IronSource's IronLog, with only the members the project calls. */
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    INTERNAL;

    public void verbose(String message) {
        Log.v("IronSource", message);
    }
}
