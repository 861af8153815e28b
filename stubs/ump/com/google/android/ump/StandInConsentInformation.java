/*
 * Stand-in for Google's User Messaging Platform: the consent state. With no consent server, the
 * user counts as inside the EEA only when the request's debug settings say so; there consent is
 * required until the form stored it (IAB TCF keys in the default preferences).
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class StandInConsentInformation implements ConsentInformation {
    final Context context;
    private int status = ConsentStatus.UNKNOWN;

    StandInConsentInformation(Context context) {
        this.context = context;
    }

    SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        ConsentDebugSettings debug = params.debugSettings;
        boolean eea = debug != null && debug.geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        if (!eea) status = ConsentStatus.NOT_REQUIRED;
        else if (preferences().contains("IABTCF_PurposeConsents") && !debug.forceTesting) status = ConsentStatus.OBTAINED;
        else status = ConsentStatus.REQUIRED;
        success.onConsentInfoUpdateSuccess();
    }

    @Override
    public int getConsentStatus() {
        return status;
    }

    @Override
    public boolean isConsentFormAvailable() {
        return status == ConsentStatus.REQUIRED || status == ConsentStatus.OBTAINED;
    }

    /** The user agreed to every purpose. */
    void storeConsent() {
        // Only these two keys are written here. UMP also stores the TC string and the other IAB
        // TCF keys.
        preferences().edit()
                .putString("IABTCF_PurposeConsents", "11111111111")
                .putInt("IABTCF_gdprApplies", 1)
                .apply();
        status = ConsentStatus.OBTAINED;
    }
}
