/* Stand-in for LevelPlay's LevelPlayAdInfo: what the SDK tells about an ad. */
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
