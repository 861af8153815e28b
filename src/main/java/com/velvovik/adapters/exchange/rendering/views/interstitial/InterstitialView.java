package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.widget.FrameLayout;

import com.velvovik.adapters.exchange.api.exceptions.ExchangeException;
import com.velvovik.adapters.exchange.rendering.bidding.display.InterstitialController;

/** The full-screen creative of a controller, the dialog that shows it and the managers behind them. */
public class InterstitialView extends FrameLayout {
    public final InterstitialController controller;
    public final InterstitialManager interstitialManager = new InterstitialManager();
    public final AdViewManager viewManager;
    /**
     * Null until the ad is displayed, so callbacks check it before use.
     */
    public AdBaseDialog dialog;
    public Receiver broadcastReceiver;

    public InterstitialView(Context context, InterstitialController controller) {
        super(context);
        this.controller = controller;
        viewManager = new AdViewManager(this);
    }

    /** A show that failed: the controller's ad hears of it. */
    public void onAdFailed(ExchangeException error) {
        // Nothing is reported when the controller has no listener.
        if (controller.listener != null) controller.listener.onAdFailedToShow(error);
    }

    /** A receiver the view registered for its creative's events; it unregisters itself. */
    public abstract static class Receiver extends BroadcastReceiver {
        private final Context context;

        protected Receiver(Context context) {
            this.context = context;
        }

        /**
         * Unregisters through the context this receiver was made with. A receiver never registered
         * there makes the call throw IllegalArgumentException.
         */
        public void unregister(BroadcastReceiver receiver) {
            context.unregisterReceiver(receiver);
        }
    }
}
