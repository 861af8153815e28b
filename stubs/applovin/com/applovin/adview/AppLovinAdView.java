/*
 * Stand-in for the AppLovin SDK: AppLovinAdView, the banner view. A rendered ad is a plain
 * coloured view with the network's name; a tap reports a click.
 */
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends TextView {
    private AppLovinAdClickListener clickListener;
    private AppLovinAd ad;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF0277BD);
        setOnClickListener(v -> {
            if (clickListener != null && ad != null) clickListener.adClicked(ad);
        });
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void renderAd(AppLovinAd ad) {
        this.ad = ad;
        setText("AppLovin");
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        ad = null;
        clickListener = null;
        setText(null);
    }
}
