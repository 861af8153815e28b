/* Stand-in for the SuperAwesome SDK: SABannerAd (obfuscated names: n an ad is loaded, o closed,
   p played, c test mode, d parental gate, h its loader; a() closes, c(activity) plays). Playing
   shows a plain placeholder with the creative's name; a tap is a click. */
package tv.superawesome.sdk.publisher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import tv.superawesome.lib.samodelspace.saad.SAAd;

public class SABannerAd extends FrameLayout {
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean c;
    public boolean d;
    public final c9.b_2 h;
    private SAInterface listener;
    private SAAd ad;

    public SABannerAd(Context context) {
        super(context);
        h = new c9.b_2(context);
    }

    public void setListener(SAInterface listener) {
        this.listener = listener;
    }

    public void setTestMode(boolean testMode) {
        c = testMode;
    }

    public void setColor(boolean transparent) {
        setBackgroundColor(transparent ? Color.TRANSPARENT : Color.rgb(0xe0, 0xe0, 0xe0));
    }

    void onLoaded(int placementId, SAAd ad, SAEvent event) {
        this.ad = ad;
        n = ad != null;
        o = ad == null;
        if (listener != null) listener.onEvent(placementId, event);
    }

    public void a() {
        removeAllViews();
        ad = null;
        n = false;
        o = true;
    }

    public void c(Activity activity) {
        SAAd shown = ad;
        if (!n || shown == null) {
            if (listener != null) listener.onEvent(getId(), SAEvent.adFailedToShow);
            return;
        }
        TextView placeholder = new TextView(activity);
        placeholder.setText(c ? "SuperAwesome (test)" : "SuperAwesome");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(0xd8, 0x1b, 0x60));
        placeholder.setOnClickListener(v -> {
            if (listener != null) listener.onEvent(shown.i, SAEvent.adClicked);
        });
        removeAllViews();
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        p = true;
        if (listener != null) listener.onEvent(shown.i, SAEvent.adShown);
    }
}
