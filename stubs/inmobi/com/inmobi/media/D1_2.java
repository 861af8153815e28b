/* Stand-in for an InMobi SDK internal class (obfuscated name com.inmobi.media.D1_2). */
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class D1_2 {
    public static void z(D1_2 self, AdMetaInfo info) {
    }
}
