/* Stand-in for an IronSource SDK internal (obfuscated ql$a, the LevelPlay init step), with the members the code calls. */
package com.ironsource;

import com.unity3d.mediation.LevelPlayInitListener;

public final class ql$a {
    public static void b(LevelPlayInitListener listener, fb config, ir state) {}
}
