/* Stand-in for the Bigo Ads SDK: InterstitialAd (show reports opened, impression and closed), with only the members the project calls. */
package sg.bigo.ads.api;

import android.app.Activity;

public class InterstitialAd extends LoadedAd {
    public void show(Activity activity) {
        // Nothing is drawn here; Bigo shows a full-screen ad.
        present();
    }
}
