/* Stand-in for the Bigo Ads SDK: the base of its loaded ads (bid, listener, placeholder content), with only the members the project calls. */
package sg.bigo.ads.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import sg.bigo.ads.BigoAdSdk;

/** A loaded ad. Bigo requests carry no floor, so each ad bids one dollar over a zero floor. */
abstract class LoadedAd implements Ad {
    private final AdBid bid = new AdBid(1.0);
    AdInteractionListener listener;
    boolean destroyed;

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public String getCreativeId() {
        return "bigo-" + Integer.toHexString(hashCode());
    }

    @Override
    public boolean isExpired() {
        return destroyed;
    }

    @Override
    public AdBid getBid() {
        return bid;
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    static TextView placeholder(String text) {
        Context context = BigoAdSdk.getContext();
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(160, 32, 96));
        view.setTextColor(Color.WHITE);
        return view;
    }

    /** Reports the impression when the view is first attached to a window. */
    void impressionOnAttach(View view) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (listener != null) listener.onAdImpression();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
    }

    /** Full-screen show: opened, impression, (reward,) closed. */
    void present() {
        AdInteractionListener listener = this.listener;
        Loader.MAIN.post(listener::onAdOpened);
        Loader.MAIN.post(listener::onAdImpression);
        if (listener instanceof RewardAdInteractionListener) {
            Loader.MAIN.post(((RewardAdInteractionListener) listener)::onAdRewarded);
        }
        Loader.MAIN.post(listener::onAdClosed);
    }
}
