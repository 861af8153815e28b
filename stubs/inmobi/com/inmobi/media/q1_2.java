/* Stand-in for an InMobi SDK internal class (obfuscated name com.inmobi.media.q1_2). */
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class q1_2 {
    public static void a(q1_2 self, AdMetaInfo info) {
    }
}
