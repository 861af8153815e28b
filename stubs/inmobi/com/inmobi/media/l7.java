/* Stand-in for the InMobi SDK: l7, with only the members the project calls. */
package com.inmobi.media;

public class l7 {
    public static void a(l7 task, com.inmobi.media.Rc data) {}
}
