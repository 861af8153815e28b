/* Stand-in for an AppLovin SDK internal (obfuscated sdk.q), with the member the code calls. */
package com.applovin.impl.sdk;

import android.view.InputEvent;

import java.util.List;

public class q_2 {
    public static void d(q_2 owner, List<?> list, InputEvent event) {
    }
    public static void a(q_2 owner, android.adservices.topics.GetTopicsRequest request) {
    }
}
