/* Stand-in for the Bigo Ads SDK: AdConfig, with only the members the project calls. */
package sg.bigo.ads.api;

public final class AdConfig {
    private AdConfig() {}

    public static class Builder {
        public Builder setAppId(String appId) {
            // The app id is dropped here, unlike Bigo, which keeps it.
            return this;
        }

        public AdConfig build() {
            return new AdConfig();
        }
    }
}
