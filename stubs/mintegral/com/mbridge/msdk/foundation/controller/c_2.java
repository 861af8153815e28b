/* Stand-in for a Mintegral SDK internal (obfuscated controller.c: the SDK context holder), with only the members the project calls. */
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    public Context context;

    public static c_2 n() {
        return INSTANCE;
    }

    public Context d() {
        return context;
    }
}
