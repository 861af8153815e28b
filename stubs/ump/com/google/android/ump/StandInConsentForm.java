/* Stand-in for Google's User Messaging Platform: a consent form the user accepts when shown. */
package com.google.android.ump;

import android.app.Activity;

final class StandInConsentForm implements ConsentForm {
    private final StandInConsentInformation information;

    StandInConsentForm(StandInConsentInformation information) {
        this.information = information;
    }

    @Override
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        if (activity.isDestroyed()) {
            listener.onConsentFormDismissed(new FormError(3, "Activity is destroyed."));
            return;
        }
        // Nothing is displayed here, unlike UMP's form.
        information.storeConsent();
        listener.onConsentFormDismissed(null);
    }
}
