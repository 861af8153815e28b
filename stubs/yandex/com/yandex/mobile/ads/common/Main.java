/* Stand-in for the Yandex Mobile Ads SDK: its main-thread answers and placeholder views (shared by its ad classes), with only the members the project calls. */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class Main {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Main() {}

    public static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(200, 40, 40));
        view.setTextColor(Color.WHITE);
        return view;
    }
}
