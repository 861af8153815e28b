/* Stand-in for an ironSource SDK internal class (obfuscated name com.ironsource.ir). */
package com.ironsource;

public class ir {
}
