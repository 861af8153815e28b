/* Stand-in for the AppLovin SDK: AppLovinSdkSettings, the settings the SDK is given. */
package com.applovin.sdk;

/**
 * Holds the settings in plain fields; setVerboseLogging ignores its argument, so no logging level
 * is kept or applied.
 */
public final class AppLovinSdkSettings {
    private String userIdentifier;
    private boolean muted;
    private boolean creativeDebuggerEnabled = true;
    private final AppLovinTermsAndPrivacyPolicyFlowSettings termsFlowSettings = new AppLovinTermsAndPrivacyPolicyFlowSettings();

    public void setVerboseLogging(boolean enabled) {
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public AppLovinTermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return termsFlowSettings;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isCreativeDebuggerEnabled() {
        return creativeDebuggerEnabled;
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        creativeDebuggerEnabled = enabled;
    }
}
