/*
 * Stand-in for the Unity Ads SDK: MetaData, the values (privacy consent and the like) the app
 * hands the SDK. Committed values are kept for the process.
 */
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MetaData {
    private static final Map<String, Object> committed = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public Object get(String key) {
        synchronized (committed) {
            return values.containsKey(key) ? values.get(key) : committed.get(key);
        }
    }

    public void commit() {
        synchronized (committed) {
            committed.putAll(values);
        }
    }
}
