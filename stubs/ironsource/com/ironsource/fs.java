/* Stand-in for the IronSource (LevelPlay) SDK: fs, with only the members the project calls. */
package com.ironsource;

public class fs {
    public static void b(kotlin.jvm.internal.E_2 owner, String message) {}
}
