/* Stand-in for the SuperAwesome SDK: SAVideoAd's statics (c the ads by placement, d the listener,
   e close at end, g/h/m/l/f/j the request's options) and b(activity, id), which plays a loaded ad
   in SAVideoActivity. */
package tv.superawesome.sdk.publisher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import tv.superawesome.lib.samodelspace.saad.SAAd;

public class SAVideoAd {
    public static final HashMap<Integer, Object> c = new HashMap<>();
    public static SAInterface d;
    public static boolean e;
    public static boolean g;
    public static boolean h;
    public static boolean m;
    public static Object l;
    public static final StartDelay f = new StartDelay();
    public static SAOrientation j = SAOrientation.ANY;

    public static c9.b_2 a(Context context) {
        return new c9.b_2(context);
    }

    public static void b(Activity activity, int placementId) {
        Object ad = c.remove(placementId);
        if (!(ad instanceof SAAd)) {
            if (d != null) d.onEvent(placementId, SAEvent.adFailedToShow);
            return;
        }
        Intent intent = new Intent(activity, SAVideoActivity.class);
        intent.putExtra("ad", ((SAAd) ad).c().toString());
        activity.startActivity(intent);
    }

    /** The delay before the video starts, when one is set. */
    public static class StartDelay {
        public Integer value;

        public Integer b() {
            return value;
        }
    }
}
