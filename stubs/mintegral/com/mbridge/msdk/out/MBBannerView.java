/* Stand-in for the Mintegral SDK: MBBannerView (loads a placeholder from a bid token), with only the members the project calls. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    private MBridgeIds ids;
    private BannerAdListener listener;
    private String creativeId;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRefreshTime(int seconds) {}

    public void setAllowShowCloseBtn(boolean allow) {}

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Here loadFromBid fetches nothing and shows a fixed placeholder, whereas the Mintegral SDK
     * loads a banner ad for the bid token.
     */
    public void loadFromBid(String token) {
        Answers.MAIN.post(() -> {
            if (listener == null) return;
            if (token == null || token.isEmpty()) {
                listener.onLoadFailed(ids, "bid token is empty");
                return;
            }
            removeAllViews();
            addView(Answers.placeholder(getContext(), "Mintegral"), new LayoutParams(-1, -1));
            setOnClickListener(v -> listener.onClick(ids));
            setVisibility(View.VISIBLE);
            creativeId = "mtg-" + token;
            listener.onLoadSuccessed(ids);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (creativeId != null && listener != null) listener.onLogImpression(ids);
    }

    public String getCreativeIdWithUnitId() {
        return creativeId;
    }

    public void release() {
        listener = null;
        removeAllViews();
    }
}
