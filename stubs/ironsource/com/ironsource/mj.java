/* Stand-in for an ironSource SDK internal class (obfuscated name com.ironsource.mj). */
package com.ironsource;

public class mj {
}
