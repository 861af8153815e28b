/* Stand-in for an InMobi SDK internal (obfuscated Ca), with only the members the project calls. */
package com.inmobi.media;

public class Ca {
    public static void a(Ca task) {}
}
