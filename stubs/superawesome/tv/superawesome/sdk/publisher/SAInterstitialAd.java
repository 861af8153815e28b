/* Stand-in for the SuperAwesome SDK: SAInterstitialAd, the activity that shows an interstitial,
   and its statics (j the ads by placement, k the listener, h its events listener, i the last
   loader, l/m/n the request's options, o the show times; c is its close button). The activity shows the ad of its "ad" extra as a plain placeholder:
   a tap is a click, the close button closes it. */
package tv.superawesome.sdk.publisher;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import adevents.AdEvents;

import org.json.JSONObject;

import java.util.HashMap;

public class SAInterstitialAd extends Activity implements h_2.b_2 {
    public static final HashMap<Integer, Object> j = new HashMap<>();
    public static SAInterface k;
    public static AdEvents.Listener h;
    public static c9.b_2 i;
    public static Object l;
    public static SAOrientation m = SAOrientation.ANY;
    public static Object n;
    public static final Stats o = new Stats();

    public android.view.View c;
    private int placementId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            placementId = new JSONObject(getIntent().getStringExtra("ad")).optInt("placementId");
        } catch (Exception e) {
            placementId = 0;
        }
        FrameLayout root = new FrameLayout(this);
        TextView placeholder = new TextView(this);
        placeholder.setText("SuperAwesome");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(0xd8, 0x1b, 0x60));
        placeholder.setOnClickListener(v -> event(SAEvent.adClicked));
        root.addView(placeholder, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(this);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        c = close;
        setContentView(root);
        event(SAEvent.adShown);
    }

    @Override
    public void finish() {
        super.finish();
        event(SAEvent.adClosed);
    }

    private void event(SAEvent event) {
        if (k != null) k.onEvent(placementId, event);
    }

    /** When ads were shown: f.a the start of the last rich-media show. */
    public static class Stats {
        public final Time f = new Time();
    }

    public static class Time {
        public long a;
    }
}
