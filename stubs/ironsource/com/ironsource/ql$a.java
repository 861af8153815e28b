/* Stand-in for an IronSource SDK internal (obfuscated ql$a: the LevelPlay init step), with the members the code calls. */
package com.ironsource;

import android.content.Context;

import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public final class ql$a {
    public static void c(LevelPlayInitRequest request, gr state, Context context, fb config, LevelPlayInitListener listener) {
    }

    public static void b(LevelPlayInitListener listener, fb config, ir state) {}
}
