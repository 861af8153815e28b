/* Stand-in for the AppLovin SDK: AppLovinPrivacySettings, the user's consent and do-not-sell choice. */
package com.applovin.sdk;

import android.content.Context;

/**
 * Both choices live only in static fields for this process, and every context argument is ignored;
 * an unset choice reads as false.
 */
public final class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;
    private static Boolean doNotSell;

    private AppLovinPrivacySettings() {}

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static boolean hasUserConsent(Context context) {
        return Boolean.TRUE.equals(hasUserConsent);
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        AppLovinPrivacySettings.doNotSell = doNotSell;
    }

    public static boolean isDoNotSell(Context context) {
        return Boolean.TRUE.equals(doNotSell);
    }
}
