/* Stand-in for the Yandex Mobile Ads SDK: lv0, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

import org.json.JSONObject;

public class lv0 {
    public interface a_2 {
        void a(JSONObject json);
    }
}
