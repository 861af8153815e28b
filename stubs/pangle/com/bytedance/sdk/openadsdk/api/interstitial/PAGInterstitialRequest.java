/* Stand-in for the Pangle SDK: PAGInterstitialRequest, with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}
