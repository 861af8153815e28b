/* Stand-in for the SuperAwesome SDK: o_2, the load listener of a video ad: it keeps the loaded
   ad and tells the video listener; an answer without an ad is empty, a failed request a load failure. */
package tv.superawesome.sdk.publisher;

import java.util.Map;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SAResponse;

public class o_2 implements c9.b_2.Listener {
    private final int placementId;

    public o_2(c9.b_2 loader, M8.d_2 response, int placementId, Map<String, Object> customConfig) {
        this.placementId = placementId;
    }

    @Override
    public int b() {
        return placementId;
    }

    @Override
    public void a(c9.b_2 loader, SAResponse response) {
        SAAd ad = response.f.isEmpty() ? null : response.f.get(0);
        if (ad != null) SAVideoAd.c.put(placementId, ad);
        else SAVideoAd.c.remove(placementId);
        if (SAVideoAd.d != null) SAVideoAd.d.onEvent(placementId, ad == null ? e_2.noAd(response) : SAEvent.adLoaded);
    }
}
