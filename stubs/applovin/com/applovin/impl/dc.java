/* Stand-in for the AppLovin SDK: dc, with only the members the project calls. */
package com.applovin.impl;

public class dc {
    public interface a_2 {
        void a(kb request, cc response);
    }
}
