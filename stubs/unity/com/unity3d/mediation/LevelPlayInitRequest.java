/* Stand-in for the Unity Ads SDK: LevelPlayInitRequest, with only the members the project calls. */
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
