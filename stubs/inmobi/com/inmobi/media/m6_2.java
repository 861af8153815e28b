/* Stand-in for an InMobi SDK internal class (obfuscated name com.inmobi.media.m6_2). */
package com.inmobi.media;

import android.content.Context;

public class m6_2 {
    public static void a(m6_2 self, Context context) {
    }
}
