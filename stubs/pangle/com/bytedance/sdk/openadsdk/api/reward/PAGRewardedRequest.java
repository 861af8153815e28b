/* Stand-in for the Pangle SDK: PAGRewardedRequest, with only the members the project calls. */
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
}
