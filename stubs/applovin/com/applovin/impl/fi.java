/* Stand-in for an AppLovin SDK internal (obfuscated fi), with only the members the project calls. */
package com.applovin.impl;

public class fi {
    public interface a_2 {
        void a(Object value);
    }
}
