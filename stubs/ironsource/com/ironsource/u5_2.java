/* Stand-in for the IronSource (LevelPlay) SDK: u5_2, with only the members the project calls. */
package com.ironsource;

public class u5_2 {
    public static void L(u5_2 task) {}
    public static void J(u5_2 task, android.view.View view, android.widget.FrameLayout.LayoutParams params) {}
    public static void K(u5_2 self, kv value) {}
    public static void N(u5_2 task) {}
}
