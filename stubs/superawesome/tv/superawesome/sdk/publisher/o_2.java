/* Stand-in for the SuperAwesome SDK: o_2, the load listener of a video ad: it keeps the loaded ad and tells the video listener. */
package tv.superawesome.sdk.publisher;

import java.util.Map;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SACreativeFormat;

public class o_2 implements c9.b_2.Listener {
    private final int placementId;

    public o_2(c9.b_2 loader, M8.d_2 response, int placementId, Map<String, Object> customConfig) {
        this.placementId = placementId;
    }

    @Override
    public void a(c9.b_2 loader) {
        SAAd ad = new SAAd();
        ad.i = placementId;
        ad.u.b = placementId * 10 + 2;
        ad.u.f = SACreativeFormat.video;
        SAVideoAd.c.put(placementId, ad);
        if (SAVideoAd.d != null) SAVideoAd.d.onEvent(placementId, SAEvent.adLoaded);
    }
}
