/* Stand-in for the AppLovin SDK: gc, with only the members the project calls. */
package com.applovin.impl;

public class gc {
    public interface a_2 {
        void a(Object value);
    }
}
