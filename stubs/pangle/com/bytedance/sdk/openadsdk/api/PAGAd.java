/* Stand-in for the Pangle SDK: the base of its loaded ads: bid price, notices, answers on the main thread, with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** A loaded ad. Pangle requests carry no floor, so each ad bids one dollar over a zero floor. */
public abstract class PAGAd implements PangleAd, PAGClientBidding {
    private final Map<String, Object> extra = new HashMap<>();

    protected PAGAd() {
        extra.put("price", 1.0);
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }

    @Override
    public void win(Double auctionPrice) {
        // Only recorded here, unlike the SDK, which reports win and loss notices to its server.
        NOTICES.add("win " + auctionPrice);
    }

    @Override
    public void loss(Double auctionPrice, String lossReason, String winBidder) {
        NOTICES.add("loss " + auctionPrice + " " + lossReason + " " + winBidder);
    }

    /** The ad's placeholder content: a coloured view with the network's name. */
    protected static TextView placeholder(String text) {
        TextView view = new TextView(PAGSdk.context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(0, 96, 160));
        view.setTextColor(Color.WHITE);
        return view;
    }

    /** Runs a load's answer on the main thread, or fails it while the SDK is not initialized. */
    protected static void answer(Runnable loaded, Failure failure) {
        if (PAGSdk.context == null) PAGSdk.MAIN.post(() -> failure.onError(4001, "sdk not init"));
        else PAGSdk.MAIN.post(loaded);
    }

    protected static void post(Runnable event) {
        PAGSdk.MAIN.post(event);
    }

    protected interface Failure {
        void onError(int code, String message);
    }
}
