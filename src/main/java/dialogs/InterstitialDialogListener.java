/*
 * Forwards an exchange interstitial dialog's shown, clicked, completed and closed events to the
 * mediation ad held by the view's controller. That ad is read again on each event, and the event
 * is dropped while it is null.
 */
package dialogs;

import com.velvovik.adapters.exchange.rendering.views.interstitial.AdBaseDialog;
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialView;
import com.velvovik.mediation.MediationAdBase;

/** Passes an exchange interstitial dialog's events to the mediation's ad of its view. */
public class InterstitialDialogListener implements AdBaseDialog.DialogListener {
    private final InterstitialView view;

    public InterstitialDialogListener(InterstitialView view) {
        this.view = view;
    }

    private MediationAdBase ad() {
        return view.controller.listener;
    }

    @Override
    public void onShown() {
        if (ad() != null) ad().onAdShown();
    }

    @Override
    public void onClicked() {
        if (ad() != null) ad().onAdClicked();
    }

    @Override
    public void onCompleted() {
        // Completion reaches the ad only when the view's ad config exists and is rewarded;
        // otherwise it is dropped.
        if (ad() != null && view.viewManager.adConfig != null && view.viewManager.adConfig.isRewarded) ad().onAdCompleted();
    }

    @Override
    public void onClosed() {
        if (ad() != null) ad().onAdClosed();
    }
}
