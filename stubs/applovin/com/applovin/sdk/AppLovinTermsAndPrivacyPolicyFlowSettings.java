/* Stand-in for the AppLovin SDK: AppLovinTermsAndPrivacyPolicyFlowSettings (the consent flow switch). */
package com.applovin.sdk;

public final class AppLovinTermsAndPrivacyPolicyFlowSettings {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
