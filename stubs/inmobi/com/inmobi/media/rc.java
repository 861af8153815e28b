/* Stand-in for the InMobi SDK: rc, with only the members the project calls. */
package com.inmobi.media;

public class rc {
    public static void a(rc task) {}
    public static void b(rc task) {}
    public static void a(com.inmobi.media.E0_2 listener, rc task, com.inmobi.ads.InMobiAdRequestStatus status) {}
    public static void b(rc task, com.inmobi.ads.InMobiAdRequestStatus status) {}
    public static void a(rc task, byte[] response) {}
}
