/* Stand-in for an ironSource SDK internal class (obfuscated name com.ironsource.mr). */
package com.ironsource;

public class mr {
}
