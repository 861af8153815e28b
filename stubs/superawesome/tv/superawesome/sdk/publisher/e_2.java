/* Stand-in for the SuperAwesome SDK: e_2, the load listener of a banner (kind 0, target the
   SABannerAd) or an interstitial (kind 1): it keeps the loaded ad and tells the ad's listener. */
package tv.superawesome.sdk.publisher;

import java.util.Map;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SACreativeFormat;

public class e_2 implements c9.b_2.Listener {
    private final Object target;
    private final int placementId;
    private final Map<String, Object> customConfig;
    private final int kind;

    public e_2(Object target, int placementId, Map<String, Object> customConfig, int kind) {
        this.target = target;
        this.placementId = placementId;
        this.customConfig = customConfig;
        this.kind = kind;
    }

    @Override
    public void a(c9.b_2 loader) {
        SAAd ad = new SAAd();
        ad.i = placementId;
        ad.u.b = placementId * 10 + kind;
        ad.u.f = kind == 0 ? SACreativeFormat.image : SACreativeFormat.rich;
        if (kind == 0) {
            ((SABannerAd) target).onLoaded(ad);
            return;
        }
        SAInterstitialAd.j.put(placementId, ad);
        if (SAInterstitialAd.k != null) SAInterstitialAd.k.onEvent(placementId, SAEvent.adLoaded);
    }
}
