/* Stand-in for SuperAwesome's SAInterstitialAd, with its obfuscated members:
   h = its events listener, c = its content view. */
package tv.superawesome.sdk.publisher;

import adevents.AdEvents;

public class SAInterstitialAd extends android.app.Activity implements h_2.b_2 {
    public static AdEvents.Listener h;
    public android.view.View c;
}
