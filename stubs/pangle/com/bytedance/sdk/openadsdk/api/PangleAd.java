/* Stand-in for the Pangle SDK: PangleAd, with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api;

public interface PangleAd {
    java.util.Map<String, Object> getMediaExtraInfo();
}
