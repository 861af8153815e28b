/* Stand-in for the SuperAwesome SDK: SAVideoActivity, which plays a video ad (obfuscated names:
   f(event) tells the video listener, c() closes the ad, i is its close button). The video is a plain placeholder; its
   close button ends and closes the ad through the shared click listener. */
package tv.superawesome.sdk.publisher;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvovik.adapters.exchange.rendering.video.VideoClickHandler;

import org.json.JSONObject;

public class SAVideoActivity extends Activity {
    public View i;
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
        placeholder.setText("SuperAwesome video");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(0x88, 0x0e, 0x4f));
        placeholder.setOnClickListener(v -> f(SAEvent.adClicked));
        root.addView(placeholder, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(this);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new VideoClickHandler(this, 4));
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        i = close;
        setContentView(root);
        f(SAEvent.adShown);
    }

    public void f(SAEvent event) {
        if (SAVideoAd.d != null) SAVideoAd.d.onEvent(placementId, event);
    }

    public void c() {
        f(SAEvent.adClosed);
        finish();
    }
}
