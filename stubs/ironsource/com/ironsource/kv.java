/* Stand-in for an ironSource SDK internal class (obfuscated name com.ironsource.kv). */
package com.ironsource;

public class kv {
}
