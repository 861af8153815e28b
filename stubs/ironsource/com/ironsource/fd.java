/* Stand-in for the IronSource (LevelPlay) SDK: fd, with only the members the project calls. */
package com.ironsource;

public class fd {
    public static void L(fd task) {}
    public static void I(fd task) {}
    public static void M(fd task) {}
}
