/* Stand-in for the Mintegral SDK: MBBidNewInterstitialHandler (show reports shown and closed), with only the members the project calls. */
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.Answers;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBBidNewInterstitialHandler {
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private String token;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        Answers.MAIN.post(() -> {
            if (listener == null) return;
            if (token == null || token.isEmpty()) {
                listener.onResourceLoadFail(ids, "bid token is empty");
                return;
            }
            this.token = token;
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        });
    }

    public boolean isBidReady() {
        return token != null;
    }

    /**
     * Here showFromBid shows no ad and only posts onAdShow then onAdClose, unlike the Mintegral
     * SDK, which opens a full-screen ad.
     */
    public void showFromBid() {
        NewInterstitialListener listener = this.listener;
        token = null;
        Answers.MAIN.post(() -> listener.onAdShow(ids));
        Answers.MAIN.post(() -> listener.onAdClose(ids, new RewardInfo(false)));
    }

    public String getCreativeIdWithUnitId() {
        return "mtg-inter-" + ids.getUnitId();
    }
}
