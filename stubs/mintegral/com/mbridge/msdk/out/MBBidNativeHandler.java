/* Stand-in for the Mintegral SDK: MBBidNativeHandler (answers one placeholder campaign for a bid token), with only the members the project calls. */
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MBBidNativeHandler {
    private final Object unitId;
    private NativeListener.NativeAdListener listener;
    private Campaign registered;

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        unitId = properties.get("unit_id");
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Here bidLoad makes no request and answers one fixed campaign for any non-empty token,
     * whereas the Mintegral SDK loads campaigns for the bid token.
     */
    public void bidLoad(String token) {
        Answers.MAIN.post(() -> {
            if (listener == null) return;
            if (token == null || token.isEmpty()) listener.onAdLoadError("bid token is empty");
            else listener.onAdLoaded(Collections.singletonList(new CampaignEx()), 0);
        });
    }

    public String getCreativeIdWithUnitId() {
        return "mtg-native-" + unitId;
    }

    public void registerView(View view, List<View> clickableViews, Campaign campaign) {
        registered = campaign;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null && registered != null) listener.onLoggingImpression(0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> { if (listener != null) listener.onAdClick(campaign); });
        }
    }

    public void unregisterView(View view, List<View> clickableViews, Campaign campaign) {
        for (View clickable : clickableViews) clickable.setOnClickListener(null);
        registered = null;
    }

    public void bidRelease() {
        registered = null;
    }
}
