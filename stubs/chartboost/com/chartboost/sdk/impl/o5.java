/* Stand-in for a Chartboost SDK internal (obfuscated o5): a view whose click handler the shared click listener calls. */
package com.chartboost.sdk.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class o5 extends FrameLayout {
    public View.OnClickListener b;

    public o5(Context context) {
        super(context);
    }

    /** A click on one of its views: handed to its click handler. */
    public static void a(o5 view, View clicked) {
        if (view.b != null) view.b.onClick(clicked);
    }
}
