/* Stand-in for the Mintegral SDK: its main-thread answers and placeholder views (shared by its ad classes), with only the members the project calls. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class Answers {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Answers() {}

    public static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(32, 128, 64));
        view.setTextColor(Color.WHITE);
        return view;
    }
}
