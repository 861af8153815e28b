/* Stand-in for a Mintegral SDK internal (obfuscated o0: its logger). */
package com.mbridge.msdk.foundation.tools;

public final class o0_2 {
    public static void b(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
