/* Stand-in for an InMobi SDK internal (obfuscated q1), with only the members the project calls. */
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class q1_2 {
    public static void a(q1_2 task) {}

    public static void a(q1_2 self, AdMetaInfo info) {}
}
