/* Stand-in for the Pangle SDK: PAGBannerRequest, with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {
    final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }
}
