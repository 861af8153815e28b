/* Stand-in for a Mintegral SDK internal (obfuscated tools.t0: display helpers), with only the members the project calls. */
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public final class t0_2 {
    private t0_2() {}

    /** Dips to pixels on the context's display; 0 without a context. */
    public static int a(Context context, float dips) {
        return context == null ? 0 : (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
