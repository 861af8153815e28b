/* Stand-in for the Vungle (Liftoff) SDK: r_2, its BaseFullscreenAd. play shows the loaded ad as a
   full-screen dialog with a placeholder on it: a tap is a click, closing it ends the ad. */
package com.vungle.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public abstract class r_2 extends p_2 {
    protected r_2(Context context, String placementId) {
        super(context, placementId);
    }

    public void play(Context context) {
        BaseAdListener listener = getAdListener();
        if (!canPlayAd()) {
            if (listener != null) listener.onAdFailedToPlay(this, new g0_2(307, "Ad is not loaded"));
            return;
        }
        TextView placeholder = new TextView(context);
        placeholder.setText("Vungle");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
        placeholder.setOnClickListener(v -> {
            if (getAdListener() != null) getAdListener().onAdClicked(this);
        });
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> {
            onPlayEnd();
            if (getAdListener() != null) getAdListener().onAdEnd(this);
        });
        dialog.show();
        if (listener != null) {
            listener.onAdStart(this);
            listener.onAdImpression(this);
        }
    }

    /** Called when the ad was played to its end, before the listener hears of it. */
    protected void onPlayEnd() {
    }

    public static final class a {
        public static void e(r_2 ad) {}
        public static void g(r_2 ad) {}
    }
}
