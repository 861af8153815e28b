/* Stand-in for LevelPlay's LevelPlayReward: the reward a rewarded ad grants. */
package com.unity3d.mediation.rewarded;

public class LevelPlayReward {
}
