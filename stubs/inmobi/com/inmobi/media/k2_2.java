/* Stand-in for the InMobi SDK: k2_2, with only the members the project calls. */
package com.inmobi.media;

import android.view.View;

public class k2_2 {
    public static void a(k2_2 self, View view) {}
}
