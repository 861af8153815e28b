/* Stand-in for an ironSource SDK internal (obfuscated k6), with only the members the project calls. */
package com.ironsource;

public interface k6_2 {
    i6_2 a(boolean value);
}
