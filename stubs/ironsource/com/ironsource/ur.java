/* Stand-in for the IronSource (LevelPlay) SDK: ur, with only the members the project calls. */
package com.ironsource;

public class ur {
    public static final A a = new A();

    public static void f(android.content.Context context, nr config, mr target) {}

    public static void h(com.ironsource.mediationsdk.logger.IronSourceError error) {}

    public static class A {
        public void b(mr target, ir payload) {}
    }
}
