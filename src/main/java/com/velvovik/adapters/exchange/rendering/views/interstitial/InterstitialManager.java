/*
 * Shows an interstitial view in a new dialog, using the configuration given to configure().
 * Without a configuration, the dialog's close delay is zero.
 */
package com.velvovik.adapters.exchange.rendering.views.interstitial;

import android.content.Context;

import com.velvovik.adapters.exchange.configuration.AdUnitConfiguration;

import dialogs.InterstitialDialogListener;

/** Shows an interstitial view full screen with the settings of its unit. */
public class InterstitialManager {
    AdUnitConfiguration config;

    public void configure(AdUnitConfiguration config) {
        this.config = config;
    }

    public void displayInterstitial(Context context, InterstitialView view) {
        AdBaseDialog dialog = new AdBaseDialog(context, view, this, config);
        // The dialog and its listener are attached before show(), so the view's callbacks can find
        // the dialog and onShown is heard.
        view.dialog = dialog;
        dialog.dialogListener = new InterstitialDialogListener(view);
        dialog.show();
    }
}
