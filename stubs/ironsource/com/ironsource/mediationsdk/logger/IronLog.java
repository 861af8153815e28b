/* Stand-in for ironSource's IronLog. */
package com.ironsource.mediationsdk.logger;

public enum IronLog {
    INTERNAL, ADAPTER_API, CALLBACK, API;

    public void verbose(String message) {
        android.util.Log.v("IronSource " + name(), message);
    }
}
