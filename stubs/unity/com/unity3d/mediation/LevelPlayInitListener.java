/* Stand-in for LevelPlay's LevelPlayInitListener, as a type only. */
package com.unity3d.mediation;

public interface LevelPlayInitListener {
}
