/* Stand-in for an AppMetrica internal (obfuscated xn), with only the members the project calls. */
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public final class xn {
    private xn() {}

    public static JSONObject a(JSONObject capabilities, JSONObject config) {
        return config;
    }
}
