/* Stand-in for an AppMetrica internal (obfuscated An), with only the members the project calls. */
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public interface An {
    JSONObject a(JSONObject capabilities, JSONObject config);
}
