/* Stand-in for an ironSource SDK internal (obfuscated i6), as a type. */
package com.ironsource;

public class i6_2 {
}
