/* Stand-in for the InMobi SDK: v3_2, with only the members the project calls. */
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;

import java.util.Map;

public class v3_2 {
    public static void b(WindowInsets insets, Context context) {}

    public static void a(Map<?, ?> values, Context context) {}
}
