/* Stand-in for the AppLovin SDK: uj, its internal properties by key (read by reflection). */
package com.applovin.impl;

import java.util.HashMap;
import java.util.Map;

public class uj {
    private static final Map<String, uj> d = new HashMap<>();
}
