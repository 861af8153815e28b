/* Stand-in for the InMobi SDK: one fetch of its ads: the bid and its content (shared by banner and interstitial), with only the members the project calls. */
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

final class Fetch {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Fetch() {}

    /** InMobi requests carry no floor, so a fetch bids one dollar over a zero floor. */
    static AdMetaInfo bid(long placementId) {
        try {
            JSONObject info = new JSONObject().put("adSourceName", "InMobi").put("creativeId", "inmobi-" + placementId);
            // Every fetch bids 1.0; the SDK's bid comes with the ad response.
            return new AdMetaInfo(1.0, info);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static InMobiAdRequestStatus failure(long placementId) {
        return new InMobiAdRequestStatus(placementId > 0 ? InMobiAdRequestStatus.StatusCode.NO_FILL
                : InMobiAdRequestStatus.StatusCode.REQUEST_INVALID);
    }
}
