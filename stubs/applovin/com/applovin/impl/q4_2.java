/* Stand-in for an AppLovin SDK internal (obfuscated q4: a consumer), with only the members the project calls. */
package com.applovin.impl;

public interface q4_2 {
    void accept(Object value);
}
