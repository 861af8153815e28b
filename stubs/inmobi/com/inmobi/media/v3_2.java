/* Stand-in for an InMobi SDK internal class (obfuscated name com.inmobi.media.v3_2). */
package com.inmobi.media;

import android.content.Context;

import java.util.Map;

public class v3_2 {
    public static void a(Map<?, ?> values, Context context) {
    }
}
