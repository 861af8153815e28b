/* Stand-in for the Unity Ads SDK: LevelPlayInitListener, with only the members the project calls. */
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
