/* Stand-in for an IronSource SDK internal (obfuscated gr), as a type only. */
package com.ironsource;

public class gr {
}
