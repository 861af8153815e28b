/* Stand-in for the Bigo Ads SDK: MediaView, with only the members the project calls. */
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
