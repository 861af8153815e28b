/* Stand-in for the AppLovin SDK: ub (its shaded player's listener set), with only the members the project calls. */
package com.applovin.impl;

public class ub {
    public interface a_2 {
        Object a();
    }

    public static class d_2 {
        public static Object c(a_2 event) {
            return event.a();
        }
    }
}
