/* Stand-in for the Yandex Mobile Ads SDK: o81, with only the members the project calls. */
package com.yandex.mobile.ads.impl;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class o81 {
    public static void b(o81 self, CountDownLatch latch, ArrayList results, JSONObject json) {}
}
