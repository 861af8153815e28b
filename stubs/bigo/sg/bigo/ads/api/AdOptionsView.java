/* Stand-in for the Bigo Ads SDK: AdOptionsView, with only the members the project calls. */
package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context) {
        super(context);
    }
}
