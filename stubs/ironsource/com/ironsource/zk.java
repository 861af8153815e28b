/* Stand-in for an ironSource SDK internal class (obfuscated name com.ironsource.zk). */
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdInfo;

public class zk {
    public static void g(zk self, LevelPlayAdInfo info) {
    }
}
