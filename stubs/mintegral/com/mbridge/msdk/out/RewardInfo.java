/* Stand-in for the Mintegral SDK: RewardInfo. Members the project calls only. */
package com.mbridge.msdk.out;

public class RewardInfo {
}
