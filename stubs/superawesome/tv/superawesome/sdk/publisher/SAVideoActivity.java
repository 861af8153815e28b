/* Stand-in for the SuperAwesome SDK: SAVideoActivity, which plays a video ad (obfuscated names:
   f(event) tells the ad's listener, c() closes the ad). */
package tv.superawesome.sdk.publisher;

import android.app.Activity;

public class SAVideoActivity extends Activity {
    public SAInterface listener;
    public int placementId;

    public void f(SAEvent event) {
        if (listener != null) listener.onEvent(placementId, event);
    }

    public void c() {
        f(SAEvent.adClosed);
        finish();
    }
}
