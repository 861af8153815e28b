/* Stand-in for the Pangle SDK: PAGConfig, with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api;

public final class PAGConfig {
    final String appId;

    PAGConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId);
        }
    }
}
