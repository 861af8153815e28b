/* Stand-in for the Mintegral SDK: MBBidRewardVideoHandler (show reports shown, complete and closed), with only the members the project calls. */
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler {
    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private String token;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        Answers.MAIN.post(() -> {
            if (listener == null) return;
            if (token == null || token.isEmpty()) {
                listener.onVideoLoadFail(ids, "bid token is empty");
                return;
            }
            this.token = token;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public boolean isBidReady() {
        return token != null;
    }

    /**
     * Here showFromBid plays nothing and only posts shown, complete and a rewarded close, unlike
     * the Mintegral SDK, which plays a full-screen video.
     */
    public void showFromBid() {
        RewardVideoListener listener = this.listener;
        token = null;
        Answers.MAIN.post(() -> listener.onAdShow(ids));
        Answers.MAIN.post(() -> listener.onVideoComplete(ids));
        Answers.MAIN.post(() -> listener.onAdClose(ids, new RewardInfo(true)));
    }

    public String getCreativeIdWithUnitId() {
        return "mtg-reward-" + ids.getUnitId();
    }
}
