/* Stand-in for an IronSource SDK internal (obfuscated fb), as a type only. */
package com.ironsource;

public class fb {
}
