/* Stand-in for an AppLovin SDK internal (obfuscated oc: its logger), with only the members the project calls. */
package com.applovin.impl;

public class oc {
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
