/* Stand-in for LevelPlay's LevelPlayInitRequest, as a type only. */
package com.unity3d.mediation;

public class LevelPlayInitRequest {
}
