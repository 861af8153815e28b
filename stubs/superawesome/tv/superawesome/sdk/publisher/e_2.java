/* Stand-in for the SuperAwesome SDK: e_2, the load listener of a banner (kind 0, target the
   SABannerAd) or an interstitial (kind 1): it keeps the loaded ad and tells the ad's listener;
   an answer without an ad is empty, a failed request a load failure. */
package tv.superawesome.sdk.publisher;

import java.util.Map;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SAResponse;

public class e_2 implements c9.b_2.Listener {
    private final Object target;
    private final int placementId;
    private final int kind;

    public e_2(Object target, int placementId, Map<String, Object> customConfig, int kind) {
        this.target = target;
        this.placementId = placementId;
        this.kind = kind;
    }

    @Override
    public int b() {
        return placementId;
    }

    /** The event a response without an ad gives: empty when the server answered, else a failure. */
    static SAEvent noAd(SAResponse response) {
        return response.c >= 200 && response.c < 300 ? SAEvent.adEmpty : SAEvent.adFailedToLoad;
    }

    @Override
    public void a(c9.b_2 loader, SAResponse response) {
        SAAd ad = response.f.isEmpty() ? null : response.f.get(0);
        if (kind == 0) {
            ((SABannerAd) target).onLoaded(placementId, ad, ad == null ? noAd(response) : SAEvent.adLoaded);
            return;
        }
        if (ad != null) SAInterstitialAd.j.put(placementId, ad);
        else SAInterstitialAd.j.remove(placementId);
        if (SAInterstitialAd.k != null) SAInterstitialAd.k.onEvent(placementId, ad == null ? noAd(response) : SAEvent.adLoaded);
    }
}
