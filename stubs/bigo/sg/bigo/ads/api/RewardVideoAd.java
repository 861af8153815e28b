/* Stand-in for the Bigo Ads SDK: RewardVideoAd (show reports opened, impression and closed), with only the members the project calls. */
package sg.bigo.ads.api;

import android.app.Activity;

public class RewardVideoAd extends LoadedAd {
    public void show(Activity activity) {
        // Nothing is drawn here; Bigo plays a full-screen video.
        present();
    }
}
