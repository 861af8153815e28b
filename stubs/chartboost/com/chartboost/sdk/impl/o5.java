/* Stand-in for a Chartboost SDK internal (obfuscated o5): a view the shared click listener reports clicks to. */
package com.chartboost.sdk.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class o5 extends FrameLayout {
    public o5(Context context) {
        super(context);
    }

    /** A click on one of its views. */
    public static void a(o5 view, View clicked) {
    }
}
