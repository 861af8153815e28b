/* Stand-in for the InMobi SDK: cd, with only the members the project calls. */
package com.inmobi.media;

public class cd {
    public static void a(com.inmobi.media.dd task) {}
}
