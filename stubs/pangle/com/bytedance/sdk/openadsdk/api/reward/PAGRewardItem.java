/* Stand-in for the Pangle SDK: PAGRewardItem. Members the project calls only. */
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
