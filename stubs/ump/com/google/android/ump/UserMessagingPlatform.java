/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump), which Maven Central does
 * not serve: the consent information of this process and its consent form.
 */
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static StandInConsentInformation information;

    private UserMessagingPlatform() {}

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        if (information == null || information.context != app) information = new StandInConsentInformation(app);
        return information;
    }

    /** The form is available only when consent is required. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
                                       OnConsentFormLoadFailureListener failure) {
        StandInConsentInformation info = (StandInConsentInformation) getConsentInformation(context);
        if (info.isConsentFormAvailable()) success.onConsentFormLoadSuccess(new StandInConsentForm(info));
        else failure.onConsentFormLoadFailure(new FormError(1, "No available form can be built."));
    }
}
